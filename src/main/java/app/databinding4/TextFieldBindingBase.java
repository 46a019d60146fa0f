package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the form's text box binding: the text field, its input layout and the text box view model.
 */
public abstract class TextFieldBindingBase extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText textField;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    @Nullable
    public velmeza.TextBoxListItemViewModel viewModel;

    public TextFieldBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText textField, com.google.android.material.textfield.TextInputLayout textInputLayout) {
        super(localFieldCount, root, bindingComponent);
        this.textField = textField;
        this.textInputLayout = textInputLayout;
    }
}
