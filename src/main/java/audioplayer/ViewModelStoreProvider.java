package audioplayer;

import app.browse.ViewModelStoreHelper;

public final class ViewModelStoreProvider extends zd.k_2 implements yd.a_2 {

    public final od.e_2 storeOwner$delegate;

    public ViewModelStoreProvider(od.e_2 storeOwner) {
        super(0);
        this.storeOwner$delegate = storeOwner;
    }

    @Override
    public final Object s() {
        // The shared owner holder is passed on unresolved, together with the label string.
        return ViewModelStoreHelper.getViewModelStore(this.storeOwner$delegate, "owner.viewModelStore");
    }
}
