package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the GPX file input binding: the file name field (firstView), its input layout (secondView) and the GPX device view model.
 */
public abstract class GpxFileInputBindingBase extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText firstView;
    public final com.google.android.material.textfield.TextInputLayout secondView;
    @Nullable
    public app.profile.GpxSimulatedGpsDeviceViewModel viewModel;

    public GpxFileInputBindingBase(Object bindingComponent, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText firstView, com.google.android.material.textfield.TextInputLayout secondView) {
        super(localFieldCount, root, bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
