/*
 * Receives Android location updates and publishes them as fixes on the provider's fix and
 * satellite-count flows.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderLocationListener implements LocationListener {

    public final LocationSourceProvider provider;

    public ProviderLocationListener(LocationSourceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onLocationChanged(Location androidLocation) {
        Intrinsics.checkNotNullParameter(androidLocation, "androidLocation");
        LocationSourceProvider locationSourceProvider = this.provider;
        // The acceptance result is stored on the provider on every update, whether or not the fix
        // is then published.
        locationSourceProvider.fixAcceptable = locationSourceProvider.isFixAcceptable(androidLocation);
        // A fix is published when it passes isFixAcceptable, or regardless of quality while
        // firstFixReceived is false; isFixAcceptable is evaluated a second time here for the same
        // location.
        if (this.provider.isFixAcceptable(androidLocation) || !this.provider.firstFixReceived) {
            LocationFix2 locationFix = LocationSourceProvider.createLocationFix(this.provider, androidLocation);
            this.provider.locationFixState.setValue(locationFix);
            // The satellite counts are taken from the same fix object, so both flows describe one
            // update.
            this.provider.satelliteCountState.setValue(new LocationProvider.SatelliteCount(locationFix.satellitesInUse, locationFix.satellitesInView));
        }
    }

    /**
     * The enable, disable and status callbacks do nothing beyond the null checks.
     */
    @Override
    public void onProviderEnabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
