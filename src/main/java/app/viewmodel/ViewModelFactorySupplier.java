/*
 * A no-argument function that, on each invoke, returns the default view-model factory that
 * ViewModelFactoryHelper.getDefaultFactory gives for the captured level-of-detail picker fragment,
 * rather than resolving it at construction.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;

import app.lifecycle.ViewModelFactoryHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $fragment;

    public ViewModelFactorySupplier(LevelOfDetailPickerFragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.getDefaultFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
