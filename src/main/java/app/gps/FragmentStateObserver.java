/*
 * Whenever its source changes, recomputes a GpsDetailsViewModel item list and sets it on the
 * mediator, without reading the new value.
 */
package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class FragmentStateObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final MediatorLiveData mediator;
   public final GpsDetailsViewModel viewModel;

   public FragmentStateObserver(MediatorLiveData mediator, GpsDetailsViewModel viewModel, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // Only kind 0 gives position items; every other kind, 1 included, gives receiver items.
      switch(this.kind) {
      case 0:
         this.mediator.setValue(GpsDetailsViewModel.createPositionItems(this.viewModel));
         break;
      default:
         this.mediator.setValue(GpsDetailsViewModel.createReceiverItems(this.viewModel));
      }

   }
}
