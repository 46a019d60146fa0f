package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.profile.SimulatedGpsProperty;

/**
 * Binding of layout/simulated_gps_device_float_item.xml: a decimal value of a simulated receiver
 * (SimulatedGpsNumberProperty), shown and typed in its input under the value's label.
 */
public class SimulatedGpsDeviceFloatItemBinding extends TextInputRowBinding {

    public SimulatedGpsDeviceFloatItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((SimulatedGpsProperty) mSecondView).value : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_gps_device_field_labels, ((SimulatedGpsProperty) mSecondView).field.ordinal());
    }
}
