/*
 * Returns the creation extras that the activity hosting the given DroppedPinFragment provides by
 * default; requireActivity() throws IllegalStateException when the fragment is not attached.
 */
package app.identify3;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DroppedPinSecondOwnerSupplier extends Lambda implements Function0 {
    public final Fragment source;

    public DroppedPinSecondOwnerSupplier(com.esri.fieldmaps.droppedpin.DroppedPinFragment source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.requireActivity().getDefaultViewModelCreationExtras();
    }

}
