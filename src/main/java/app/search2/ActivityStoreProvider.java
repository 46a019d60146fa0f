package app.search2;

import androidx.fragment.app.Fragment;

import yd.a_2;

import zd.k_2;

/**
 * Provides the default creation extras of the fragment's host activity.
 * @param fragment Fragment whose host activity provides the extras
 */
public final class ActivityStoreProvider extends k_2 implements a_2 {

    public final Fragment fragment;

    public ActivityStoreProvider(ActionSheetFragment actionSheetFragment) {
        super(0);
        this.fragment = actionSheetFragment;
    }

    /**
     * The activity's extras are read on each call and go with the activity-scoped lookup of
     * PendingActionSheet.
     */
    @Override
    public final Object s() {
        return this.fragment.a0().j();
    }
}
