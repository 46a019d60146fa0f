package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.profile.ProviderItemViewModel;

/**
 * Binding of layout/simulated_ips_device_int_item.xml: a whole-number value of a simulated indoor
 * receiver (ProviderItemViewModel), shown and typed in its input under its label.
 */
public class SimulatedIpsDeviceIntItemBinding extends TextInputRowBinding {

    public SimulatedIpsDeviceIntItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((ProviderItemViewModel) mSecondView).value : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_ips_device_field_labels, ((ProviderItemViewModel) mSecondView).field.ordinal());
    }
}
