/*
 * Supplies the activity's default view model factory (requireActivity().defaultViewModelProviderFactory) for the wrapped
 * fragment; together with ChildViewModelStoreProvider and ChildViewModelStore it resolves the
 * DialogHostViewModel in onCreateView.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChildDefaultFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ChildDefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
