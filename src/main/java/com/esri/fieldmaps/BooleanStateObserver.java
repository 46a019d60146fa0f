/*
 * One observer class shared by several mediator sources, told apart only by the type code given at
 * construction; each branch calls a static MainViewModel helper with the stored view model.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

// Recomputes the mediator's value for the source selected by type.
public final class BooleanStateObserver implements Observer {
   /**
    * Selects the branch in onChanged; any value outside 0 to 7 falls back to the same operation
    * icon as 0.
    */
   public final int type;
   public final MediatorLiveData liveData;
   public final MainViewModel viewModel;

   public BooleanStateObserver(MediatorLiveData liveData, MainViewModel viewModel, int type) {
      this.type = type;
      this.liveData = liveData;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      // The emitted value is ignored; each branch recomputes from the view model's current state,
      // so the mediator is correct whichever source fired.
      int type = this.type;
      MainViewModel viewModel = this.viewModel;
      MediatorLiveData liveData = this.liveData;
      switch (type) {
         case 0:
            liveData.setValue(MainViewModel.getOperationIcon(viewModel));
            return;
         case 1:
            liveData.setValue(MainViewModel.shouldShowBanner(viewModel));
            return;
         case 2:
            liveData.setValue(MainViewModel.shouldShowLocationHint(viewModel));
            return;
         case 3:
            liveData.setValue(MainViewModel.shouldShowRecenterButton(viewModel));
            return;
         case 4:
            // Type 4 sets no value here; subscribeLiveData receives the mediator and the view
            // model and updates it itself.
            MainViewModel.subscribeLiveData(liveData, viewModel);
            return;
         case 5:
            liveData.setValue(MainViewModel.canShowFloorSelector(viewModel));
            return;
         case 6:
            liveData.setValue(MainViewModel.getAutoPanIcon(viewModel));
            return;
         case 7:
            liveData.setValue(MainViewModel.getBannerColorRes(viewModel));
            return;
         default:
            liveData.setValue(MainViewModel.getOperationIcon(viewModel));
            return;
      }
   }
}
