/*
 * Returns the ViewModelStore of the lazily held owner, resolving it on first use; the fragment
 * passes the same Lazy that the extras getter reads.
 */
package com.esri.popupui.details.soldania;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public SoldaNiaViewModelStoreGetter(final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
