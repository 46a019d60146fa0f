/*
 * Returns the wrapped supplier's result cast to ViewModelStoreOwner. A supplied object that is not
 * a ViewModelStoreOwner would fail with a ClassCastException the first time it is requested.
 */
package audioplayer;

import androidx.lifecycle.ViewModelStoreOwner;

public final class MediaPreviewViewModelOwnerSupplier extends zd.k_2 implements yd.a_2 {
    public final yd.a_2 ownerSupplier;

    public MediaPreviewViewModelOwnerSupplier(MediaPreviewOwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object s() {
        return (ViewModelStoreOwner) this.ownerSupplier.s();
    }
}
