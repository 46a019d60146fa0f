/*
 * A factory that hands a ViewModelProvider one of two preset view models and ignores the requested
 * class. Kind 0 builds a DatePickerViewModel from the field held by a FormItemViewModel. Kind 1
 * builds an AlertDialogViewModel from dialog data.
 */
package velmeza;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.AlertDialogData;
import dialog.AlertDialogViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PopupViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // Selects which view model this factory creates.
    public final int kind;
    public final Object target;

    public PopupViewModelFactory(FormItemViewModel formItemViewModel) {
        this.kind = 0;
        // The form item is checked here, but its field is read only when create runs.
        Intrinsics.checkNotNullParameter(formItemViewModel, "datePickerSegue");
        this.target = formItemViewModel;
    }

    public PopupViewModelFactory(AlertDialogData alertDialogData) {
        this.kind = 1;
        this.target = alertDialogData;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                AttributePopupField attributePopupField = ((FormItemViewModel) obj).item;
                if (attributePopupField != null) {
                    DatePickerViewModel datePickerViewModel = new DatePickerViewModel(attributePopupField);
                    ((FormItemViewModel) obj).item = null;
                    return datePickerViewModel;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            default:
                AlertDialogData alertDialogData = (AlertDialogData) this.target;
                // Null dialog data is accepted by the constructor and fails only when create is
                // called.
                if (alertDialogData != null) {
                    return new AlertDialogViewModel(alertDialogData);
                }
                throw new IllegalArgumentException("Required value was null.".toString());
        }
    }
}
