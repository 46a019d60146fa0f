package app.search2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Provides the default creation extras of the fragment's host activity.
 * @param fragment Fragment whose host activity provides the extras
 */
public final class ActivityStoreProvider extends Lambda implements Function0 {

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
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
