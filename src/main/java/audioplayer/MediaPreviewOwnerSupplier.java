/*
 * Returns the fragment it was built with as the first link in the view model lookup chain, which
 * the later suppliers resolve the owner from.
 */
package audioplayer;

import androidx.fragment.app.Fragment;

public final class MediaPreviewOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment owner;

    public MediaPreviewOwnerSupplier(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
