/*
 * Returns the ViewModelStore of the results fragment's host activity, so view models resolved
 * through it are shared at activity scope; requireActivity throws IllegalStateException before
 * attachment.
 */
package soldania;

import androidx.fragment.app.Fragment;


import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public SoldaNiaActivityStoreProvider(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$fragment = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getViewModelStore();
    }
}
