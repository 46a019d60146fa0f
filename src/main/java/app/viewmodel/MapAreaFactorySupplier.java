/*
 * A no-argument function that, on each invoke, returns the default view-model factory that
 * ViewModelFactoryHelper.getDefaultFactory gives for the captured map-area picker fragment.
 * Nothing is resolved at construction.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import app.lifecycle.ViewModelFactoryHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaFactorySupplier extends Lambda implements Function0 {
    public final Fragment $fragment;

    public MapAreaFactorySupplier(MapAreaPickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.getDefaultFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
