package app.search2;

import androidx.fragment.app.Fragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Provides the ViewModelStore of the fragment's host activity.
 * @param fragment Fragment whose host activity owns the store
 */
public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreProvider(ActionSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Scoping to the activity lets the pending data outlive this fragment and be shared with
     * whoever fills it in before the sheet is shown.
     */
    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
