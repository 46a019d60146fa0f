/*
 * Supplies the view model store for the lazily resolved owner through ViewModelStoreHelper. The
 * owner must be resolvable and attached whenever the view model is first requested.
 */
package audioplayer;

import app.browse.ViewModelStoreHelper;

public final class MediaPreviewViewModelStoreSupplier extends zd.k_2 implements yd.a_2 {
    public final od.e_2 ownerLazy;

    public MediaPreviewViewModelStoreSupplier(od.e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object s() {
        return ViewModelStoreHelper.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
    }
}
