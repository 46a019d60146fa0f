package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.EventKt;
import app.profile.SimulatedGpsDeviceViewModel;

/**
 * Binding of layout/simulated_gps_device_domain_item.xml: the fix type or accuracy type of a
 * simulated receiver (SimulatedGpsDeviceViewModel), shown under its label; a tap on it asks for
 * the choice (the item's statusEvents).
 */
public class SimulatedGpsDeviceDomainItemBinding extends TextInputRowBinding {

    public SimulatedGpsDeviceDomainItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        mFirstView.setFocusable(false);
        mFirstView.setOnClickListener(view -> {
            SimulatedGpsDeviceViewModel item = (SimulatedGpsDeviceViewModel) mSecondView;
            if (item != null) {
                EventKt.postEvent(item.statusEvents, item);
            }
        });
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((SimulatedGpsDeviceViewModel) mSecondView).statusText : null;
    }

    @Override
    protected CharSequence label() {
        return fieldLabel(com.esri.fieldmaps.beta.R.array.simulated_gps_device_field_labels, ((SimulatedGpsDeviceViewModel) mSecondView).mode.ordinal());
    }
}
