/*
 * View model that holds one mutable LocationProfile reference, null at first, so every holder of
 * the same instance from a ViewModelStore reads and writes one shared profile.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;

public final class LocationProfileHolderViewModel extends AndroidViewModel {

    public LocationProfile locationProfile;

    public LocationProfileHolderViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

}
