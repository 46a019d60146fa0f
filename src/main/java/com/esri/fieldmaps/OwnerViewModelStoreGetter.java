/*
 * Returns the view-model store that ViewModelStoreHelper.viewModelStoreOf gives for the lazily
 * held owner; the Lazy is passed as is, and the lookup runs on every invoke.
 */
package com.esri.fieldmaps;

public final class OwnerViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy owner;

    public OwnerViewModelStoreGetter(kotlin.Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return app.browse.ViewModelStoreHelper.viewModelStoreOf(this.owner, "owner.viewModelStore");
    }
}
