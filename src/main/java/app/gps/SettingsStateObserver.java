/*
 * On each change of an observed source, rebuilds a TrackMyLocationViewModel value from the
 * MapSettings given at construction and sets it on the mediator, ignoring the value passed in.
 */
package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import com.esri.offline.MapSettings;

public final class SettingsStateObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final MediatorLiveData mediator;
   public final TrackMyLocationViewModel viewModel;
   public final MapSettings settings;

   /**
    * settings is fixed here; later MapSettings objects are not seen by this observer.
    */
   public SettingsStateObserver(MediatorLiveData mediator, TrackMyLocationViewModel viewModel, MapSettings settings, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   @Override
   public final void onChanged(Object value) {
      // Only kind 0 gives the state value; any other kind, such as 1, gives the time value.
      switch(this.kind) {
      case 0:
         this.mediator.setValue(TrackMyLocationViewModel.createStateValue(this.viewModel, this.settings));
         break;
      default:
         this.mediator.setValue(TrackMyLocationViewModel.createTimeValue(this.viewModel, this.settings));
      }

   }
}
