package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the device name input binding: the name field, its input layout and the GPX device view model.
 */
public abstract class LocationNameBindingBase extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText editText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    @Nullable
    public app.profile.GpxSimulatedDeviceViewModel mViewModel;

    public LocationNameBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText editText, com.google.android.material.textfield.TextInputLayout inputLayout) {
        super(localFieldCount, root, bindingComponent);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }
}
