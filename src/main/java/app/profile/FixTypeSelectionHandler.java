/*
 * Handles the result of a fix-type choice dialog on the simulated GPS detail screen. A selected
 * option index picks an NmeaFixType from the array given at construction. A coroutine that applies
 * it is then launched in the scope of the view model's selected item. Any other dialog result is
 * ignored.
 */
package app.profile;

import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;

import app.dialog.DialogResult;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FixTypeSelectionHandler extends Lambda implements Function1 {
    
    public final SimulatedGpsDeviceDetailFragment fragment;
    public final NmeaFixType[] fixTypes;
    
    public FixTypeSelectionHandler(SimulatedGpsDeviceDetailFragment fragment, NmeaFixType[] types) {
        super(1);
        this.fragment = fragment;
        this.fixTypes = types;
    }
    
    @Override
    public final Object invoke(Object type) {
        DialogResult dialogResult = (DialogResult) type;
        if (dialogResult instanceof DialogResult.OptionSelected) {
            SimulatedGpsDeviceDetailViewModel viewModel = fragment.getViewModel();
            // The option index is used directly as an index into fixTypes, so the dialog's options
            // must be in the same order as the array.
            NmeaFixType value = fixTypes[((DialogResult.OptionSelected) dialogResult).index];
            SimulatedGpsDeviceViewModel selectedItem = viewModel.selectedItem;
            if (selectedItem != null) {
                SetFixTypeCoroutine coroutine = new SetFixTypeCoroutine(selectedItem, value, null);
                BuildersKt.launch(selectedItem.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
                // Clearing the selection means that a later result, with no new item selected,
                // changes nothing.
                viewModel.selectedItem = null;
            }
        }
        return Unit.INSTANCE;
    }
    
}
