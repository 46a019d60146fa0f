/*
 * A no-argument function that calls FragmentUtilsKt.requireViewModelStore for the captured
 * level-of-detail picker fragment and returns the view-model store it gives. The call runs on each
 * invoke, not at construction.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment $fragment;

    public ActivityStoreSupplier(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return FragmentUtilsKt.requireViewModelStore(this.$fragment, "requireActivity().viewModelStore");
    }
}
