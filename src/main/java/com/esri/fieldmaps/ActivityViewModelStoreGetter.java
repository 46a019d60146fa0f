/*
 * Returns, on each invoke, the view-model store that FragmentUtilsKt.requireViewModelStore yields
 * for the fragment held since construction; nothing is cached, so every call repeats the lookup.
 */
package com.esri.fieldmaps;

public final class ActivityViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelStoreGetter(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // yd.a_2
    public final Object invoke() {
        return app.browse.FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
