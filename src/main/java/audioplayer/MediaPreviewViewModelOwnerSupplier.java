/*
 * Returns the wrapped supplier's result cast to ViewModelStoreOwner. A supplied object that is not
 * a ViewModelStoreOwner would fail with a ClassCastException the first time it is requested.
 */
package audioplayer;

import androidx.lifecycle.ViewModelStoreOwner;

public final class MediaPreviewViewModelOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerSupplier;

    public MediaPreviewViewModelOwnerSupplier(MediaPreviewOwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
