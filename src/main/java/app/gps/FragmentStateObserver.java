package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;

public final class FragmentStateObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final f0_2 mediator;
   public final GpsDetailsViewModel viewModel;

   public FragmentStateObserver(f0_2 mediator, GpsDetailsViewModel viewModel, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // Kind 0 recomputes the position items, any other kind the receiver items; the delivered
      // value is unused, so every change rebuilds that list completely.
      switch(this.kind) {
      case 0:
         this.mediator.k(GpsDetailsViewModel.createPositionItems(this.viewModel));
         break;
      default:
         this.mediator.k(GpsDetailsViewModel.createReceiverItems(this.viewModel));
      }

   }
}
