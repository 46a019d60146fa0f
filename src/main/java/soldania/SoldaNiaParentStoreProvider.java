/*
 * Supplies the default CreationExtras of the results fragment's host activity, fetched on each
 * invoke through requireActivity, which throws IllegalStateException while the fragment has no
 * activity.
 */
package soldania;

import androidx.fragment.app.Fragment;

import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SoldaNiaParentStoreProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public SoldaNiaParentStoreProvider(SoldaNiaResultsFragment soldaNiaResultsFragment) {
        super(0);
        this.$fragment = soldaNiaResultsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
