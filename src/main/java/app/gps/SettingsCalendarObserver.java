/*
 * Whenever an observed source changes, recomputes a TrackMyLocationViewModel value from the
 * MapSettings captured at construction and writes it to the mediator; the changed value is not
 * used.
 */
package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import com.esri.offline.MapSettings;

public final class SettingsCalendarObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final MediatorLiveData mediator;
   public final TrackMyLocationViewModel viewModel;
   public final MapSettings settings;

   /**
    * setValue must run on the main thread, where LiveData calls its observers.
    */
   public SettingsCalendarObserver(MediatorLiveData mediator, TrackMyLocationViewModel viewModel, MapSettings settings, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
      this.settings = settings;
   }

   @Override
   public final void onChanged(Object value) {
      // kind 0 recomputes the state value; every other kind recomputes the time value.
      switch(this.kind) {
      case 0:
         this.mediator.setValue(TrackMyLocationViewModel.createStateValue(this.viewModel, this.settings));
         break;
      default:
         this.mediator.setValue(TrackMyLocationViewModel.createTimeValue(this.viewModel, this.settings));
      }

   }
}
