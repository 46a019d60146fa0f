/*
 * Supplies the activity's default view model factory (requireActivity().defaultViewModelProviderFactory) for the wrapped
 * fragment; it is the factory part of the trio the popup fragment uses to resolve MainViewModel.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentDefaultFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ParentDefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
