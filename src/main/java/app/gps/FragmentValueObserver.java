/*
 * On each change of an observed source, rebuilds a GpsDetailsViewModel item list and sets it on
 * the mediator; the value passed in is not read.
 */
package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class FragmentValueObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final MediatorLiveData mediator;
   public final GpsDetailsViewModel viewModel;

   public FragmentValueObserver(MediatorLiveData mediator, GpsDetailsViewModel viewModel, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // kind 0 builds status items; any other kind, such as 1, builds receiver items.
      switch(this.kind) {
      case 0:
         this.mediator.setValue(GpsDetailsViewModel.createStatusItems(this.viewModel));
         break;
      default:
         this.mediator.setValue(GpsDetailsViewModel.createReceiverItems(this.viewModel));
      }

   }
}
