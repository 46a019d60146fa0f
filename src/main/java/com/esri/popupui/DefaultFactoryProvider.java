/*
 * Supplies the view model factory that ViewModelFactoryHelper.defaultFactory returns for the
 * wrapped fragment; it completes the store, extras and factory trio that closePopup uses with
 * ViewModelStoreProvider.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import factory.ViewModelFactoryHelper;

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
        return ViewModelFactoryHelper.defaultFactory(
                fragment,
                "requireActivity().defaultViewModelProviderFactory"
        );
    }

}
