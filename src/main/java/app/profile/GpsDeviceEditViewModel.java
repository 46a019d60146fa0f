/*
 * Holds edit-screen state with no logic of its own: hasLoaded starts false and gpsDevice and
 * settingsTab start null, and nothing here assigns them.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.GpsDevice;

public final class GpsDeviceEditViewModel extends AndroidViewModel {
   public boolean hasLoaded;
   public GpsDevice gpsDevice;
   public ProfileListItem settingsTab;

   public GpsDeviceEditViewModel(Application application) {
      super(application);
   }
}
