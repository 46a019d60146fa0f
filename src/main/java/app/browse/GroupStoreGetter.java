/*
 * Supplies the hosting activity's ViewModelStore at invoke time, so a view model kept there
 * outlives this fragment; a detached fragment throws IllegalStateException.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public GroupStoreGetter(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
