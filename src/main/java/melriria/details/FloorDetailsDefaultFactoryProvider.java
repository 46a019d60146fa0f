package melriria.details;

import androidx.fragment.app.p_2;

import com.esri.fieldmaps.melriria.details.FloorDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelFactoryHelper;

/**
 * Factory lookup is deferred to each invoke; construction stores the fragment and touches nothing
 * else.
 */
public final class FloorDetailsDefaultFactoryProvider extends Lambda implements Function0 {
    public final p_2 $fragment;

    public FloorDetailsDefaultFactoryProvider(FloorDetailsFragment floorDetailsFragment) {
        super(0);
        this.$fragment = floorDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.getActivityViewModelFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
