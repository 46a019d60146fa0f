package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.GroupFragment;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred supplier of the activity-scoped view-model store for the group fragment, looked up on
 * every get() call.
 */
public final class GroupViewModelStoreProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public GroupViewModelStoreProvider(GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
