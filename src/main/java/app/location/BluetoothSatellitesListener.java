/*
 * Turns each satellite update from an NMEA data source into a satellite count on the provider's
 * connection flow.
 */
package app.location;

import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;

import java.util.ArrayList;
import java.util.List;

public final class BluetoothSatellitesListener implements NmeaLocationDataSource.SatellitesChangedListener {
    public final BluetoothLocationProvider provider;

    public BluetoothSatellitesListener(BluetoothLocationProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void satellitesChanged(NmeaLocationDataSource.SatellitesChangedEvent satellitesChangedEvent) {
        BluetoothLocationProvider provider = this.provider;
        // Every reported satellite counts as in view, and only those flagged isInUse count as in
        // use. For 12 reported with 8 in use, the flow gets SatelliteCount(8, 12). Both counts are
        // cast to short.
        int satellitesInView = satellitesChangedEvent.getSatelliteInfos().size();
        List<NmeaSatelliteInfo> satelliteInfos = satellitesChangedEvent.getSatelliteInfos();
        List<NmeaSatelliteInfo> satellitesInUse = new ArrayList<>();
        for (NmeaSatelliteInfo info : satelliteInfos) {
            if (info.isInUse()) {
                satellitesInUse.add(info);
            }
        }
        provider.connectionFlow.setValue(
            new LocationProvider.SatelliteCount((short) satellitesInUse.size(), (short) satellitesInView)
        );
    }
}
