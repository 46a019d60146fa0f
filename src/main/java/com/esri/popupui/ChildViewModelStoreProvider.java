/*
 * Supplies, on each call, the activity view model store of the wrapped fragment, the same helper ViewModelStoreProvider and
 * ParentViewModelStoreProvider use.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ChildViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ChildViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

}
