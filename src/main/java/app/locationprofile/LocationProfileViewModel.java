/*
 * View model tied to the Application that only carries a mutable LocationProfile field, which
 * stays null until a caller assigns it.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;

import kotlin.jvm.internal.Intrinsics;

public final class LocationProfileViewModel extends AndroidViewModel {
    public LocationProfile profile;

    public LocationProfileViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
