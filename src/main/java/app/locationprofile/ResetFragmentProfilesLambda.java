package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ResetFragmentProfilesLambda extends zd.k_2 implements yd.a_2 {
    public final LocationProfilesFragment fragment;

    public ResetFragmentProfilesLambda(LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Clears the fragment's dialog field each time it runs.
     */
    @Override
    public final Object s() {
        this.fragment.dialog = null;
        return od.q_2.a;
    }
}
