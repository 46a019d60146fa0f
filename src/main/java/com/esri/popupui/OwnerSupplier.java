/*
 * Delegates to the wrapped supplier and returns its result; in the popup fragment this makes the
 * lazy view model owner resolve to the fragment itself.
 */
package com.esri.popupui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {

    public final Function0 fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return fragmentSupplier.invoke();
    }

}
