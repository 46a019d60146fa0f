package app.map.support;

import com.esri.agsutilities.locationsettings.LocationProfile;

/**
 * Contract that holds a location profile and tests other profiles against it.
 */
public interface LocationFilter {
    boolean accepts(LocationProfile other);

    LocationProfile getProfile();
}
