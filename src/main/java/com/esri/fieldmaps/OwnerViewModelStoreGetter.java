package com.esri.fieldmaps;

/**
 * Returns the view model store of the resolved owner. The owner is read on each call.
 */
public final class OwnerViewModelStoreGetter extends zd.k_2 implements yd.a_2 {
    public final od.e_2 owner;

    public OwnerViewModelStoreGetter(od.e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override // yd.a_2
    public final Object s() {
        return k5.x1_2.a(this.owner, "owner.viewModelStore");
    }
}
