package app.gps;

import androidx.lifecycle.Observer;
import androidx.lifecycle.f0_2;

public final class FragmentFlagObserver implements Observer {
   // selects which source this observer was registered for
   public final int kind;
   public final f0_2 mediator;
   public final GpsDetailsViewModel viewModel;

   public FragmentFlagObserver(f0_2 mediator, GpsDetailsViewModel viewModel, int kind) {
      this.kind = kind;
      this.mediator = mediator;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // Kind 0 rebuilds the position items and any other kind the receiver items; the changed
      // value itself is ignored and the list is rebuilt in full.
      switch(this.kind) {
      case 0:
         this.mediator.k(GpsDetailsViewModel.createPositionItems(this.viewModel));
         break;
      default:
         this.mediator.k(GpsDetailsViewModel.createReceiverItems(this.viewModel));
      }

   }
}
