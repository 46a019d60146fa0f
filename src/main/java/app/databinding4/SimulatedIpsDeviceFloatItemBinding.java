package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.profile.ProviderItemCounter;

/**
 * Binding of layout/simulated_ips_device_float_item.xml: the horizontal accuracy of a simulated
 * indoor receiver (ProviderItemCounter), shown and typed in its input under its label.
 */
public class SimulatedIpsDeviceFloatItemBinding extends TextInputRowBinding {

    public SimulatedIpsDeviceFloatItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((ProviderItemCounter) mSecondView).value : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_ips_device_field_labels, ((ProviderItemCounter) mSecondView).field.ordinal());
    }
}
