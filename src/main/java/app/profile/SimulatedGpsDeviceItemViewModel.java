/*
 * Item view model for one string field of a simulated GPS device. It seeds liveValue with the
 * device's name or position, chosen by field type, and starts collecting liveValue in the given
 * scope with SimulatedGpsDeviceStringUpdate, which writes edits back to the device.
 */
package app.profile;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import app.dialog.host.BaseItemViewModel;
import app.map.MapUtils;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

public final class SimulatedGpsDeviceItemViewModel extends BaseItemViewModel {
    public final SimulatedDeviceField type;
    public final SimulatedGpsDevice device;
    public boolean skipNext;
    public final MutableLiveData<String> liveValue;

    public SimulatedGpsDeviceItemViewModel(kotlinx.coroutines.CoroutineScope viewScope, Application appContext, SimulatedDeviceField type, SimulatedGpsDevice device) {
        super(appContext, viewScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "device");
        this.type = type;
        this.device = device;
        // skipNext starts true, so the update's first run only clears the flag and leaves the
        // device untouched.
        this.skipNext = true;
        String value;
        // Only Name and Location have a starting value; every other field type starts with null.
        switch (type) {
            case Name:
                value = device.getName();
                break;
            case Location:
                value = device.getPosition();
                break;
            default:
                value = null;
                break;
        }
        MutableLiveData<String> liveValue = new MutableLiveData<>(value);
        MapUtils.launchLiveDataCollection(liveValue, viewScope, new SimulatedGpsDeviceStringUpdate(this, liveValue, null));
        this.liveValue = liveValue;
    }
}
