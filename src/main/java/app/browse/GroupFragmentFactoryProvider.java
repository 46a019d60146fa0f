package app.browse;

import androidx.fragment.app.Fragment;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred supplier: fragment.a0().j() is evaluated on every get() call, not when constructed.
 */
public final class GroupFragmentFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public GroupFragmentFactoryProvider(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.a0().j();
    }
}
