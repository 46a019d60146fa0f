/*
 * Lazy supplier returning the hosting activity's default ViewModelProvider.Factory; invoking it
 * before the fragment is attached makes requireActivity throw.
 */
package app.measure;

import androidx.fragment.app.Fragment;


import com.esri.fieldmaps.measure.MeasureFragment;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public DefaultFactoryProvider(MeasureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
