package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.profile.SimulatedIpsDeviceStringItem;

/**
 * Binding of layout/simulated_ips_device_string_item.xml: the name or location of a simulated
 * indoor receiver (SimulatedIpsDeviceStringItem), shown and typed in its input under its label.
 */
public class SimulatedIpsDeviceStringItemBinding extends TextInputRowBinding {

    public SimulatedIpsDeviceStringItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((SimulatedIpsDeviceStringItem) mSecondView).valueLiveData : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_ips_device_field_labels, ((SimulatedIpsDeviceStringItem) mSecondView).itemType.ordinal());
    }
}
