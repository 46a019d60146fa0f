/*
 * Item view model for a GPX-file simulated GPS device. It keeps the device and its repeat flag,
 * exposes navigation events, and derives a display file name from the device's file URI.
 */
package app.profile;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import app.map.AppUtilKt;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlinx.coroutines.CoroutineScope;

public final class GpxSimulatedGpsDeviceViewModel extends BaseItemViewModel {
    
    public final GpxSimulatedGpsDevice device;
    public final boolean repeat;
    
    public final MutableLiveData<Event<GpxSimulatedGpsDeviceViewModel>> navigationEvent;
    public final MutableLiveData navigationEventState;
    
    public final MutableLiveData<String> deviceFileName;
    
    public GpxSimulatedGpsDeviceViewModel(CoroutineScope scope, Application application, GpxSimulatedGpsDevice device, boolean repeat) {
        super(application, scope);
        
        this.device = device;
        this.repeat = repeat;
        this.navigationEvent = new MutableLiveData<>();
        this.navigationEventState = navigationEvent;
        // With no file URI the name is null; otherwise the string is parsed and its display name
        // is looked up through the application.
        Uri fileUri = device.fileUri != null ? Uri.parse(device.fileUri) : null;
        this.deviceFileName = new MutableLiveData<>(fileUri != null ? AppUtilKt.getDisplayName(application, fileUri) : null);
    }
}
