/*
 * A no-argument function that calls FragmentUtilsKt.requireViewModelStore for the captured
 * map-area picker fragment and returns that store. The call runs on each invoke, not at
 * construction.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaStoreSupplier extends Lambda implements Function0 {
    public final Fragment $fragment;

    public MapAreaStoreSupplier(MapAreaPickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.$fragment, "requireActivity().viewModelStore");
    }
}
