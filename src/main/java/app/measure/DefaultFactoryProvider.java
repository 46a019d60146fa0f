package app.measure;

import androidx.fragment.app.p_2;

import app.viewmodel.ViewModelFactoryHelper;

import com.esri.fieldmaps.measure.MeasureFragment;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final p_2 fragment;

    /**
     * The factory is looked up when the supplier runs, not at construction.
     */
    public DefaultFactoryProvider(MeasureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The string is the expression passed to requireDefaultFactory along with the fragment.
        return ViewModelFactoryHelper.requireDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
