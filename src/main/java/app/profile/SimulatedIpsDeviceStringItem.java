/*
 * Item view model that exposes one string field of a simulated IPS device as live data. itemType
 * picks that field: the name or the position, while any other type starts null. The live data
 * starts from the device's current value. A collection coroutine writes later changes back into
 * the device and drops the first value it receives.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import app.dialog.host.BaseItemViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.map.MapUtils;

public final class SimulatedIpsDeviceStringItem extends BaseItemViewModel {
    public final LocationField itemType;
    public final SimulatedIpsDevice device;
    // Set until the first value coming back from the live data has been ignored
    public boolean skipNextUpdate;
    public final MutableLiveData<String> valueLiveData;

    public SimulatedIpsDeviceStringItem(CoroutineScope scope, Application context, LocationField itemType, SimulatedIpsDevice device) {
        super(context, scope);
        Intrinsics.checkNotNullParameter(device, "device");
        this.itemType = itemType;
        this.device = device;
        // Set before collection is launched, so the very first collected value is ignored.
        this.skipNextUpdate = true;
        String initialValue;
        switch (itemType) {
            case Name:
                initialValue = device.getName();
                break;
            case Location:
                initialValue = device.getPosition();
                break;
            default:
                initialValue = null;
                break;
        }

        MutableLiveData<String> valueLiveData = new MutableLiveData<>(initialValue);
        // The coroutine gets the live data as an argument, because the valueLiveData field is only
        // assigned after this launch.
        MapUtils.launchLiveDataCollection(valueLiveData, scope, new SimulatedIpsValueSyncCoroutine(this, valueLiveData, null));
        this.valueLiveData = valueLiveData;
    }
}
