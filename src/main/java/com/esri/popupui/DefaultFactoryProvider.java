/*
 * Supplies the activity's default view model factory (requireActivity().defaultViewModelProviderFactory) for the
 * wrapped fragment; it completes the store, extras and factory trio that closePopup uses with
 * ViewModelStoreProvider.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public DefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
