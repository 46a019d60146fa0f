/*
 * Supplies the view model store for the lazily resolved owner through ViewModelStoreHelper. The
 * owner must be resolvable and attached whenever the view model is first requested.
 */
package audioplayer;

import app.browse.ViewModelStoreHelper;

public final class MediaPreviewViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;

    public MediaPreviewViewModelStoreSupplier(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreHelper.viewModelStoreOf(this.ownerLazy, "owner.viewModelStore");
    }
}
