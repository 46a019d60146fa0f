package app.profile;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import app.dialog.host.BaseItemViewModel;
import app.map.MapUtils;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

/**
 * Edits a whole-number attribute of a simulated device (update interval, satellites in use and in
 * view, reference station id) as text; SimulatedGpsDeviceIntUpdate writes it back.
 */
public final class SimulatedGpsDeviceIntItemViewModel extends BaseItemViewModel {
    public final SimulatedDeviceField type;
    public final SimulatedGpsDevice device;
    public boolean skipNext = true;
    public final MutableLiveData<String> liveValue;

    public SimulatedGpsDeviceIntItemViewModel(kotlinx.coroutines.CoroutineScope viewScope, Application appContext, SimulatedDeviceField type, SimulatedGpsDevice device) {
        super(appContext, viewScope);
        this.type = type;
        this.device = device;
        MutableLiveData<String> liveValue = new MutableLiveData<>(currentValue());
        MapUtils.launchLiveDataCollection(liveValue, viewScope, new SimulatedGpsDeviceIntUpdate(this, liveValue, null));
        this.liveValue = liveValue;
    }

    /** The device's value of this item's attribute, as text (null for an attribute not whole-number). */
    public final String currentValue() {
        switch (type) {
            case LastUpdate:
                return String.valueOf(device.getUpdateIntervalSeconds());
            case SatsInUse:
                return String.valueOf(device.getSatellitesInUse());
            case SatsInView:
                return String.valueOf(device.getSatellitesInView());
            case StationId:
                return String.valueOf(device.getReferenceStationId());
            default:
                return null;
        }
    }
}
