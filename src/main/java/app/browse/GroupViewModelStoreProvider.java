/*
 * Function0 that, on each invoke, returns FragmentUtilsKt.requireViewModelStore for the wrapped
 * GroupFragment, so the lookup happens only when asked for.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.GroupFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public GroupViewModelStoreProvider(GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The second argument is a fixed label string passed through unchanged.
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
