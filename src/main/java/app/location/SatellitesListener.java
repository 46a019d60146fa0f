/*
 * Turns NMEA satellite-change events into a satellite count for the owning LocationSourceProvider
 * and writes it to the owner's satelliteState.
 */
package app.location;

import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import java.util.ArrayList;
import java.util.List;

public final class SatellitesListener implements NmeaLocationDataSource.SatellitesChangedListener {
   public final LocationSourceProvider owner;

   public SatellitesListener(LocationSourceProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent satellitesChangedEvent) {
      LocationSourceProvider owner = this.owner;
      // Events that arrive after the owner has stopped are ignored, so the last published count
      // stays in place.
      if (!owner.stopped) {
         // The in-view count is every satellite listed, and the in-use count is the subset whose
         // isInUse flag is set. For example, 12 listed with 8 in use gives SatelliteCount(8, 12),
         // with in-use first and both narrowed to short.
         int inView = satellitesChangedEvent.getSatelliteInfos().size();
         List<NmeaSatelliteInfo> satelliteInfos = satellitesChangedEvent.getSatelliteInfos();
         ArrayList<NmeaSatelliteInfo> inUse = new ArrayList<>();
         for (NmeaSatelliteInfo info : satelliteInfos) {
            if (info.isInUse()) {
               inUse.add(info);
            }
         }
         int inUseCount = inUse.size();
         LocationProvider.SatelliteCount satelliteCount = new LocationProvider.SatelliteCount((short) inUseCount, (short) inView);
         owner.satelliteState.setValue(satelliteCount);
      }
   }
}
