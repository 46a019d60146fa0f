package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

/**
 * Whether a datum transformation step applies to a location profile: both spatial references are
 * set and the catalog offers at least one transformation between them. The profile wizard shows
 * the transformation picker ("next") when it does, and finishes ("done") with a
 * no-transformation message when it does not.
 */
public final class TransformationAvailability {
    private TransformationAvailability() {
    }

    public static boolean isAvailable(LocationProfile profile) {
        return profile.inputSpatialReference != null && profile.outputSpatialReference != null
                && !TransformationCatalog.getTransformationsBySuitability(profile.inputSpatialReference,
                        profile.outputSpatialReference, profile.extent).isEmpty();
    }
}
