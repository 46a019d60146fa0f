/*
 * View model for one GPS device's detail screen, exposing its antenna height as editable text.
 * Each value of the antennaHeight LiveData is collected in the view model scope by a suspend
 * lambda that parses it to a float and, if it differs from the device's height, writes it into the
 * current user's stored device list (matched by name) or, lacking a match, onto the device itself.
 * firstLoad is shared between the constructor and that lambda so the first value collected causes
 * no write. Settings are looked up through SessionManager on each call to getSettings.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;

import java.util.ArrayList;

import app.map.MapUtils;
import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GpsDeviceDetailViewModel extends AndroidViewModel {
   /**
    * Seeded with String.valueOf of the device's height, e.g. 1.5F gives "1.5"; later values set on
    * it are parsed and written back by the collector.
    */
   public final MutableLiveData<String> antennaHeight;
   /**
    * Set true before collection starts and cleared by the first value collected, which the
    * collector then ignores.
    */
   public boolean firstLoad;
   public final GpsDevice gpsDevice;
   public final Resources resources;

   public GpsDeviceDetailViewModel(Application application, GpsDevice gpsDevice) {
      super(application);
      this.gpsDevice = gpsDevice;
      this.firstLoad = true;
      Resources appResources = application.getResources();
      this.resources = appResources;
      MutableLiveData<String> heightLiveData = new MutableLiveData<>(String.valueOf(gpsDevice.getAntennaHeight()));

      // Writes an edited antenna height back to the device and the stored device list.
      @DebugMetadata(
         c = "com.esri.fieldmaps.profile.GpsDeviceDetailViewModel$antennaHeight$1$1",
         f = "GpsDeviceDetailViewModel.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class GpsAntennaHeightUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
         public Object L$0;

         public GpsAntennaHeightUpdater(Continuation<? super GpsAntennaHeightUpdater> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object height, Object completion) {
            // Each collected value gets a fresh updater from create, with the value stored in L$0,
            // and its body runs at once with Unit as the result.
            return ((GpsAntennaHeightUpdater) (Object) this.create((String) height, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            GpsAntennaHeightUpdater updater = new GpsAntennaHeightUpdater((Continuation) completion);
            updater.L$0 = value;
            return (Continuation<Unit>) (Continuation) updater;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // throwOnFailure rethrows only when result is a failure; invoke always passes Unit
            // here.
            kotlin.ResultKt.throwOnFailure(result);
            String text = (String) this.L$0;
            GpsDeviceDetailViewModel viewModel = GpsDeviceDetailViewModel.this;
            if (viewModel.firstLoad) {
               viewModel.firstLoad = false;
               return Unit.INSTANCE;
            }
            Object existing = null;
            float height;
            try {
               // Parsing: "2.25" gives 2.25F, an empty string becomes null and gives 0.0F, and
               // text Float.parseFloat rejects, such as "abc", is caught and also gives 0.0F, as
               // does a null value failing on length().
               if (!(text.length() > 0)) {
                  text = null;
               }
               if (text != null) {
                  height = Float.parseFloat(text);
               } else {
                  height = 0.0F;
               }
            } catch (Exception e) {
               height = 0.0F;
            }
            GpsDevice device = viewModel.gpsDevice;
            // Equal heights end here with no write; the test is exact float equality, so "1.50"
            // against a current 1.5F makes no change.
            if (device.getAntennaHeight() != height) {
               // Looks for a stored device whose getName() equals this device's getName(). getSettings throws
               // when SessionManager has no current user.
               for (Object candidate : (Iterable) viewModel.getSettings().gpsDevicesFlow.getValue()) {
                  if (Intrinsics.areEqual(((GpsDevice) candidate).getName(), device.getName())) {
                     existing = candidate;
                     break;
                  }
               }
               if (existing != null) {
                  AppSettings2 settings = viewModel.getSettings();
                  MutableStateFlow devicesFlow = settings.getGpsDevicesFlow();
                  Iterable devices = (Iterable) settings.gpsDevicesFlow.getValue();
                  // The new list keeps the stored list's size and order; every entry whose name
                  // matches, not just the first, is replaced by the copy
                  // AppSettings2.copyGpsDevice builds from this device and the new height.
                  ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
                  for (GpsDevice stored : (Iterable<GpsDevice>) devices) {
                     if (Intrinsics.areEqual(stored.getName(), device.getName())) {
                        stored = AppSettings2.copyGpsDevice(settings, device, false, height, 1);
                     }
                     list.add(stored);
                  }
                  // Assigning the rebuilt list to the settings device flow is what publishes the
                  // change to its collectors.
                  devicesFlow.setValue(list);
               } else {
                  // With no stored match, only setAntennaHeight(height) on this device object is called, and the
                  // stored list stays as it was.
                  device.setAntennaHeight(height);
               }
            }
            return Unit.INSTANCE;
         }
      }

      // Collection is tied to viewModelScope, so it is cancelled when the view model is cleared;
      // firstLoad was set true above, before this launch.
      MapUtils.launchLiveDataCollection(heightLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new GpsAntennaHeightUpdater(null));
      this.antennaHeight = heightLiveData;
   }

   /**
    * Throws IllegalArgumentException when SessionManager has no current user; otherwise returns
    * that user's settings, looked up anew on each call.
    */
   public final AppSettings2 getSettings() {
      User user = SessionManager.INSTANCE.currentUser();
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      return user.getUserSettings();
   }
}
