/*
 * Save action for the profile-name dialog. It copies the transformation view model's location
 * profile with the typed name, adds the copy to the fragment's user profile and records an
 * analytics event. It then pops the navigation back stack to the location profiles screen.
 */
package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import app.analytics2.SettingsEvent;
import app.util.AppUtils;

public final class PromptForProfileNameSaveHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameSaveHandler(TransformationPickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        // A profile must be set before save runs, or the null below leads to the throw.
        LocationProfile locationProfile = this.fragment.getTransformationViewModel().locationProfile;

        LocationProfile profile;
        if (locationProfile != null) {
            // Copy of the current profile with only the name replaced
            profile = LocationProfile.copy(locationProfile, text, null, null, null, null, false, 126);
        } else {
            profile = null;
        }
        if (profile == null) {
            // This throws with "Required value was null." when there is no profile, and in that
            // case nothing is added or tracked.
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            this.fragment.userProfile.addLocationProfile(profile);
            SettingsEvent.LocationProfileAdded.track();
            // With inclusive false, locationProfilesFragment stays on the stack and becomes the
            // visible destination.
            AppUtils.findNavController(this.fragment).popBackStack(R.id.locationProfilesFragment, false);
            return kotlin.Unit.INSTANCE;
        }
    }
}
