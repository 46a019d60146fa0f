/*
 * Supplies the host activity's default ViewModelProvider.Factory for the results fragment, looked
 * up on every invoke; requireActivity throws IllegalStateException if the fragment is detached at
 * that moment.
 */
package soldania;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class SoldaNiaDefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public SoldaNiaDefaultFactoryProvider(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$fragment = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
