/*
 * Item view model for one field of a simulated GPS device, chosen by mode: the fix type or the
 * accuracy type. getStatusText builds the label for that field from the device and the app
 * resources, and the result is seeded into statusText at construction.
 */
package app.profile;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import solvadex.NmeaStrings;
import app.dialog.host.BaseItemViewModel;
import app.dialog.host.Event;
import kotlinx.coroutines.CoroutineScope;

public final class SimulatedGpsDeviceViewModel extends BaseItemViewModel {
   /**
    * FixType or AccuracyType selects which device value getStatusText labels; any other value
    * leaves the label null.
    */
   public final SimulatedDeviceField mode;
   public final SimulatedGpsDevice device;
   /**
    * Nothing here posts to statusEvents; statusEvents2 is the same object exposed through a
    * raw-typed field.
    */
   public final MutableLiveData<Event<SimulatedGpsDeviceViewModel>> statusEvents;
   public final MutableLiveData statusEvents2;
   public final MutableLiveData<String> statusText;

   public SimulatedGpsDeviceViewModel(CoroutineScope scope, Application application, SimulatedDeviceField mode, SimulatedGpsDevice device) {
      super(application, scope);
      this.mode = mode;
      this.device = device;
      this.statusEvents = new MutableLiveData<>();
      this.statusEvents2 = this.statusEvents;
      // Must run after mode and device are assigned. statusText is seeded once and doesn't follow
      // later changes to device.fixType or device.accuracyType.
      this.statusText = new MutableLiveData<>(this.getStatusText());
   }

   /**
    * FixType labels device.fixType and AccuracyType labels device.accuracyType. Any other mode gives null, and a
    * null mode makes the switch throw.
    */
   public final String getStatusText() {
      Context context = this.context;
      SimulatedGpsDevice device = this.device;
      String text;
      switch (this.mode) {
         case FixType: {
            NmeaFixType fixType = device.getFixType();
            Resources resources = context.getResources();
            // NmeaStrings turns the device's current fix type into its label using the context's
            // resources.
            text = NmeaStrings.toFixTypeLabel(fixType, resources);
            break;
         }
         case AccuracyType: {
            NmeaAccuracyType accuracyType = device.getAccuracyType();
            Resources resources = context.getResources();
            // Same as the fix type case, but for the device's accuracy type.
            text = NmeaStrings.toAccuracyTypeLabel(accuracyType, resources);
            break;
         }
         default:
            text = null;
            break;
      }
      return text;
   }
}
