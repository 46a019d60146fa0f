/*
 * Rebuilds a GpsDetailsViewModel item list whenever an observed source changes and stores it in
 * the mediator; the changed value itself is ignored.
 */
package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class FragmentFlagObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final MediatorLiveData mediator;
   public final GpsDetailsViewModel viewModel;

   public FragmentFlagObserver(MediatorLiveData mediator, GpsDetailsViewModel viewModel, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // kind 0 builds position items; any other kind, such as 1, builds receiver items.
      switch(this.kind) {
      case 0:
         this.mediator.setValue(GpsDetailsViewModel.createPositionItems(this.viewModel));
         break;
      default:
         this.mediator.setValue(GpsDetailsViewModel.createReceiverItems(this.viewModel));
      }

   }
}
