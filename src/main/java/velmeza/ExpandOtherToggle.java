/*
 * Reacts to the other-values switch in the picker: given the new on/off state, it replaces the
 * view model's shown items with either the expanded list or the collapsed one. Turning it on also
 * posts the switch to the result event and records an expand analytics event.
 */
package velmeza;

import app.analytics2.ContingentValueEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.dialog.host.EventKt;
import app.dialog.host.SwitchItem;
import kotlin.Unit;

public final class ExpandOtherToggle extends Lambda implements Function1 {
    public final PopupValuePickerViewModel viewModel;
    public final SwitchItem switchItem;

    public ExpandOtherToggle(PopupValuePickerViewModel popupValuePickerViewModel, SwitchItem switchItem) {
        super(1);
        this.viewModel = popupValuePickerViewModel;
        this.switchItem = switchItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; anything else throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PopupValuePickerViewModel popupValuePickerViewModel = this.viewModel;
        if (booleanValue) {
            popupValuePickerViewModel.items.setValue(popupValuePickerViewModel.selectedItems);
            EventKt.postEvent(popupValuePickerViewModel.resultEvent, this.switchItem);
            ContingentValueEvent.ExpandOther.track();
        } else {
            popupValuePickerViewModel.items.setValue(popupValuePickerViewModel.initialItems);
        }
        return Unit.INSTANCE;
    }
}
