package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import android.widget.TextView;

import app.profile.TextFieldViewModel;

/**
 * Binding of layout/gpx_simulated_gps_device_float_item.xml: a number of a GPX receiver (antenna
 * height, horizontal accuracy: TextFieldViewModel), shown and typed in its input, with the item's
 * hint and input type.
 */
public class GpxSimulatedGpsDeviceFloatItemBinding extends TextInputRowBinding {

    public GpxSimulatedGpsDeviceFloatItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected MutableLiveData<String> text() {
        return mSecondView != null ? ((TextFieldViewModel) mSecondView).valueLiveData : null;
    }

    @Override
    protected CharSequence label() {
        return ((TextFieldViewModel) mSecondView).hint;
    }

    @Override
    protected void executeBindings() {
        if (mSecondView != null && ((TextView) mFirstView).getInputType() != ((TextFieldViewModel) mSecondView).inputType) {
            ((TextView) mFirstView).setInputType(((TextFieldViewModel) mSecondView).inputType);
        }
        super.executeBindings();
    }
}
