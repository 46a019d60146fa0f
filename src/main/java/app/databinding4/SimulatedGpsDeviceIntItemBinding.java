package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.profile.SimulatedGpsDeviceIntItemViewModel;
import app.profile.SimulatedGpsProperty;

/**
 * Binding of layout/simulated_gps_device_int_item.xml: a whole-number value of a simulated receiver
 * (SimulatedGpsDeviceIntItemViewModel, or the DOP and age rows, SimulatedGpsToggleProperty), shown
 * and typed in its input under the value's label.
 */
public class SimulatedGpsDeviceIntItemBinding extends TextInputRowBinding {

    public SimulatedGpsDeviceIntItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        if (mSecondView instanceof SimulatedGpsProperty) {
            return ((SimulatedGpsProperty) mSecondView).value;
        }
        return mSecondView != null ? ((SimulatedGpsDeviceIntItemViewModel) mSecondView).liveValue : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_gps_device_field_labels, mSecondView instanceof SimulatedGpsProperty
                ? ((SimulatedGpsProperty) mSecondView).field.ordinal() : ((SimulatedGpsDeviceIntItemViewModel) mSecondView).type.ordinal());
    }
}
