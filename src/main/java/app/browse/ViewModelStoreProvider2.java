/*
 * For a BrowseFragment, returns FragmentUtilsKt.requireViewModelStore each time it is invoked, not
 * at construction.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider2(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The label string is passed along with the fragment, unchanged.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
