/*
 * Clears the fragment's dialog field when invoked, so the fragment no longer holds the dialog it
 * stored there. It returns Unit and changes nothing else.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ResetFragmentProfilesLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LocationProfilesFragment fragment;

    public ResetFragmentProfilesLambda(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
