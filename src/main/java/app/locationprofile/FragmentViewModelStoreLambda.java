package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import app.browse.FragmentUtilsKt;

public final class FragmentViewModelStoreLambda extends zd.k_2 implements yd.a_2 {
    public final Fragment fragment;

    public FragmentViewModelStoreLambda(LocationProfilesFragment f) {
        super(0);
        this.fragment = f;
    }

    /**
     * Reads the store through requireViewModelStore on every call rather than caching it.
     */
    @Override
    public final Object s() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
