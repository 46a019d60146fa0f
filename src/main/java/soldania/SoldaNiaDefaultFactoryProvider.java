package soldania;

import androidx.fragment.app.p_2;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.ViewModelFactoryHelper;

/**
 * Factory lookup happens on each invoke; construction only stores the fragment and does nothing
 * else.
 */
public final class SoldaNiaDefaultFactoryProvider extends Lambda implements Function0 {
    public final p_2 $fragment;

    public SoldaNiaDefaultFactoryProvider(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$fragment = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryHelper.getActivityViewModelFactory(this.$fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
