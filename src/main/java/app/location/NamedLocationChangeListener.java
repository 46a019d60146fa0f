/*
 * Turns each location change from an ArcGIS LocationDataSource into a LocationFix2 tagged with
 * this listener's name. It then publishes that fix and its satellite counts through the owning
 * LocationFixProvider.
 */
package app.location;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaAccuracyType;

public final class NamedLocationChangeListener implements LocationDataSource.LocationChangedListener {
    public final String name;
    public final LocationFixProvider owner;

    public NamedLocationChangeListener(String name, LocationFixProvider owner) {
        this.name = name;
        this.owner = owner;
    }

    @Override
    public final void locationChanged(LocationDataSource.LocationChangedEvent locationChangedEvent) {
        String str = this.name;
        LocationFixProvider provider = this.owner;
        LocationDataSource.Location location = locationChangedEvent.getLocation();
        // Every fix built here is tagged with the GST accuracy type, whatever the source.
        LocationFix2 locationFix2 = new LocationFix2(location, str, NmeaAccuracyType.GST);
        provider.getLocationFix().setValue(locationFix2);
        // The counts come from the fix just built, so both published values describe the same
        // update. The fix is set first.
        provider.getSatelliteCount().setValue(new LocationProvider.SatelliteCount(locationFix2.satellitesInUse, locationFix2.satellitesInView));
    }
}
