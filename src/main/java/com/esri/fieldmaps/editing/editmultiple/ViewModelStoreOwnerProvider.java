/*
 * Turns a fragment supplier into a store-owner supplier by invoking it and casting the result. The
 * constructor accepts only a FragmentProvider, and androidx fragments are ViewModelStoreOwners, so
 * the cast holds for any supplied fragment.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
