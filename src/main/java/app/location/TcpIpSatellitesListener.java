/*
 * Turns each NMEA satellites event into a SatelliteCount of satellites in use versus satellites
 * reported, and publishes it on the provider's satellite count flow.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import java.util.ArrayList;
import java.util.List;

public final class TcpIpSatellitesListener implements NmeaLocationDataSource.SatellitesChangedListener {

    public final TcpIpLocationProvider provider;

    public TcpIpSatellitesListener(TcpIpLocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent satellitesChangedEvent) {
        Intrinsics.checkNotNullParameter(this.provider, "this$0");
        // Both counts are narrowed to short. For example, 12 reported satellites of which 7 are in
        // use gives SatelliteCount(7, 12).
        short size = (short) satellitesChangedEvent.getSatelliteInfos().size();
        List<NmeaSatelliteInfo> satelliteInfos = satellitesChangedEvent.getSatelliteInfos();
        Intrinsics.checkNotNullExpressionValue(satelliteInfos, "satellitesChangedEvent.satelliteInfos");
        ArrayList<NmeaSatelliteInfo> arrayList = new ArrayList<NmeaSatelliteInfo>();
        // Only satellites marked in use are kept; the list serves just for its size.
        for (NmeaSatelliteInfo nmeaSatelliteInfo : satelliteInfos) {
            if (nmeaSatelliteInfo.isInUse()) {
                arrayList.add(nmeaSatelliteInfo);
            }
        }
        LocationProvider.SatelliteCount satelliteCount = new LocationProvider.SatelliteCount((short) arrayList.size(), size);
        this.provider.satelliteCountMutable.setValue(satelliteCount);
    }
}
