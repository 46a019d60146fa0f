/*
 * Read-only view model that flattens one LocationProfile into display-ready fields: the default
 * flag, names and WKIDs of the input and output spatial references, and the datum transformation's
 * name, formatted details and missing-engine-files flag. The constructor computes all of them
 * once, and it also reads the current user's settings from SessionManager, failing when no user is
 * present. Every field is final, so showing a changed profile needs a new instance.
 */
package app.locationprofile;

import android.app.Application;

import app.geo.serialization.TransformationSourceType;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;


public final class LocationProfileDetailsViewModel extends AndroidViewModel {

    /**
     * Settings of the session's current user, read once at construction.
     */
    public final AppSettings2 user;
    public final LocationProfile locationProfile;
    public final boolean isDefaultProfile;
    public final String geographicSystemName;
    public final String geographicWkid;
    public final boolean hasProjectedSystem;
    public final String projectedSystemName;
    public final String projectedWkid;
    public final boolean hasDatumTransformation;
    public final String datumTransformationName;
    public final String datumTransformationDetails;
    public final Boolean datumEngineFilesMissing;

    /**
     * locationProfile must be non-null, because it is dereferenced straight away.
     */
    public LocationProfileDetailsViewModel(Application application, LocationProfile locationProfile) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.locationProfile = locationProfile;

        User currentUser = SessionManager.INSTANCE.getCurrentUser();
        // When there is no current user, this throws IllegalArgumentException with "Required value
        // was null.".
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        user = currentUser.getUserSettings();

        isDefaultProfile = locationProfile.sourceType == TransformationSourceType.Default;

        SpatialReference geographicSystem = locationProfile.inputSpatialReference;
        geographicSystemName = geographicSystem != null ? AppUtils.getSpatialReferenceText(geographicSystem) : null;
        // String.valueOf on a null WKID gives the text "null". So with no input reference,
        // geographicWkid is "null", not null.
        geographicWkid = String.valueOf(geographicSystem != null ? geographicSystem.getWkid() : null);
        SpatialReference projectedSystem = locationProfile.outputSpatialReference;
        // This is true only when an output reference exists. Otherwise projectedSystemName is null
        // and projectedWkid is the text "null".
        hasProjectedSystem = projectedSystem != null;
        projectedSystemName = projectedSystem != null ? AppUtils.getSpatialReferenceText(projectedSystem) : null;
        projectedWkid = String.valueOf(projectedSystem != null ? projectedSystem.getWkid() : null);

        DatumTransformation datumTransformation = locationProfile.datumTransformation;
        hasDatumTransformation = datumTransformation != null;
        datumTransformationName = datumTransformation != null ? datumTransformation.getName(): null;
        datumTransformationDetails = datumTransformation != null ? DatumTransformationText.format(datumTransformation) : null;
        // The field is a Boolean rather than a boolean, so a profile without a transformation
        // gives null, which is kept distinct from false.
        datumEngineFilesMissing = datumTransformation != null ? datumTransformation.isMissingProjectionEngineFiles(): null;
    }
}
