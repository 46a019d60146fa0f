/*
 * Returns the hosting activity's view model store, so the DroppedPinSegue found through it is the
 * activity-scoped instance; throws when the fragment is detached.
 */
package app.identify3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment source;

    public FragmentViewModelStoreSupplier(DroppedPinDetailsFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getViewModelStore();
    }

}
