/*
 * Item view model for a GPX simulated device whose name is exposed as LiveData; a collector
 * launched in the given scope writes later name values back to the device and shares the isInitial
 * flag with this class.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import app.dialog.host.BaseItemViewModel;
import app.map.MapUtils;
import kotlinx.coroutines.CoroutineScope;

public final class GpxSimulatedDeviceViewModel extends BaseItemViewModel {
   public final GpxSimulatedGpsDevice device;
   public final MutableLiveData<String> deviceName;
   public boolean isInitial;

   public GpxSimulatedDeviceViewModel(CoroutineScope scope, Application application, GpxSimulatedGpsDevice device) {
      super(application, scope);
      this.device = device;
      // Must be true before collection starts, so the collector skips the first emission: the seed
      // copied from device.getName().
      this.isInitial = true;
      MutableLiveData<String> nameLiveData = new MutableLiveData<>(device.getName());
      // The collector is launched in the scope passed to the constructor, not in a scope owned by
      // this view model.
      MapUtils.launchLiveDataCollection(nameLiveData, scope, new GpxDeviceNameCollector(this, nameLiveData, null));
      this.deviceName = nameLiveData;
   }
}
