/*
 * Gives the default creation extras of the activity that hosts the given DroppedPinFragment;
 * requireActivity() throws IllegalStateException while it is detached.
 */
package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DroppedPinOwnerStoreSupplier extends Lambda implements Function0 {
    public final Fragment source;

    public DroppedPinOwnerStoreSupplier(DroppedPinFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelCreationExtras();
    }

}
