/*
 * Returns whatever the wrapped FragmentProvider yields, cast to ViewModelStoreOwner, so a fragment
 * can act as the owner; a value of another type throws ClassCastException.
 */
package com.esri.fieldmaps;

public final class ViewModelOwnerGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 fragmentProvider;

    public ViewModelOwnerGetter(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return (androidx.lifecycle.ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
