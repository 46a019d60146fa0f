package app.search2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import yd.a_2;

import zd.k_2;

/** Provides the fragment of the given provider as view model store owner. */
public final class ViewModelStoreOwnerProvider extends k_2 implements a_2<ViewModelStoreOwner> {

    public final a_2<Fragment> fragmentProvider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The store owner is the fragment itself, not its activity, so the view model's lifetime
     * follows this fragment.
     */
    @Override
    public final ViewModelStoreOwner s() {
        return this.fragmentProvider.s();
    }
}
