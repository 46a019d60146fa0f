/*
 * Maps the field's display action to the text label of its trailing button. It follows
 * ButtonIconMapper case for case, so the icon and the label come from the same index in
 * TextBoxListItemViewModel.SwitchMaps.actionIndexes. An invalid field value, a null action or an
 * index outside 1 to 4 all produce null.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.beta.R;

public final class ButtonLabelMapper<I, O> implements Function {
    public final Context $application;
    public final TextBoxListItemViewModel $viewModel;
    public final AttributePopupField $popupField;

    public ButtonLabelMapper(AttributePopupField attributePopupField, Application application, TextBoxListItemViewModel textBoxListItem) {
        this.$popupField = attributePopupField;
        this.$application = application;
        this.$viewModel = textBoxListItem;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        TextBoxListItemViewModel.DisplayAction firstOrNull = (TextBoxListItemViewModel.DisplayAction) obj;

        if (this.$popupField.isValueValid()) {
            // For example, an action whose ordinal maps to 3 yields the date button string, while
            // a null action maps to -1 and reaches the default branch.
            int n = firstOrNull == null ? -1 : TextBoxListItemViewModel.SwitchMaps.actionIndexes[firstOrNull.ordinal()];
            Context application = this.$application;
            switch (n) {
                case 1:
                    return application.getString(R.string.feature_form_item_clear_button);
                case 2:
                    // Returns null instead of the scanner label when no barcode scanner is
                    // available, which matches the icon mapper.
                    return this.$viewModel.item.provider.isBarcodeScannerAvailable()
                            ? application.getString(R.string.feature_form_barcode_scanner_button)
                            : null;
                case 3:
                    return application.getString(R.string.feature_form_date_button);
                case 4:
                    return application.getString(R.string.feature_form_details_button);
                default:
                    return null;
            }
        }
        return null;
    }
}
