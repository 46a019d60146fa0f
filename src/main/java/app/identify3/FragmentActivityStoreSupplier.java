/*
 * Returns the hosting activity's default creation extras for the segue lookup in
 * DroppedPinDetailsFragment; requireActivity() throws IllegalStateException when the fragment is
 * detached.
 */
package app.identify3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment source;

    public FragmentActivityStoreSupplier(DroppedPinDetailsFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelCreationExtras();
    }

}
