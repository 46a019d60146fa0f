/*
 * Calls the wrapped owner getter and casts its result to ViewModelStoreOwner; the fragment uses
 * this as the initializer of the lazy owner shared by the store and extras getters.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RelatedElementsStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public RelatedElementsStoreOwnerGetter(final RelatedElementsOwnerGetter owner) {
        super(0);
        this.ownerGetter = owner;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerGetter.invoke();
    }
}
