/*
 * Supplies the host activity's ViewModelStore instead of the fragment's, so view models requested
 * through it are scoped to the activity. requireActivity throws if the fragment is not attached.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;


public final class FragmentViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreLambda(LocationProfilesFragment f) {
        super(0);
        this.fragment = f;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
