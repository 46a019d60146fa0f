/*
 * Maps the field's current display action to the icon on its trailing button, for use as an
 * androidx Function such as a LiveData map. Nothing is returned unless the popup field's value is
 * valid. Otherwise the action's ordinal is looked up in
 * TextBoxListItemViewModel.SwitchMaps.actionIndexes, and the resulting index picks a tinted
 * drawable.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import app.util.AppUtils;
import com.esri.fieldmaps.beta.R;

public final class ButtonIconMapper<I, O> implements Function {
    public final Context $application;
    public final TextBoxListItemViewModel $viewModel;
    public final AttributePopupField $popupField;

    public ButtonIconMapper(AttributePopupField attributePopupField, Application application, TextBoxListItemViewModel textBoxListItem) {
        this.$popupField = attributePopupField;
        this.$application = application;
        this.$viewModel = textBoxListItem;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        TextBoxListItemViewModel.DisplayAction action = (TextBoxListItemViewModel.DisplayAction) obj;

        if (this.$popupField.isValueValid()) {
            // A null action maps to -1, which falls to the default branch and returns null. Any
            // index outside 1 to 4 likewise yields no icon.
            int dxValue = action == null ? -1 : TextBoxListItemViewModel.SwitchMaps.actionIndexes[action.ordinal()];
            Context application = this.$application;
            switch (dxValue) {
                case 1:
                    return AppUtils.getTintedDrawable(application, R.drawable.ic_outline_clear_24);
                case 2:
                    // The scanner icon is offered only when the field's provider reports a barcode
                    // scanner. Otherwise the button gets no icon.
                    return this.$viewModel.item.provider.isBarcodeScannerAvailable()
                            ? AppUtils.getTintedDrawable(application, R.drawable.ic_br_code_scanner_24)
                            : null;
                case 3:
                    return AppUtils.getTintedDrawable(application, R.drawable.ic_round_calendar_today_24);
                case 4:
                    return AppUtils.getTintedDrawable(application, R.drawable.ic_round_list_24);
                default:
                    return null;
            }
        }
        return null;
    }
}
