/*
 * One observer class serves several MediatorLiveData sources, with type picking the branch; most
 * branches rerun a MainViewModel helper, while three compute their value inline from the view
 * model's LiveData and the global location state.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;

import app.location.AppGlobals;
import app.location.LocationProvider;

// Recomputes the mediator's value for the source selected by type.
public final class MapStateObserver implements Observer {
   /**
    * Codes differ from BooleanStateObserver's, for example 0 publishes the banner flag here;
    * values past 8 publish the operation icon.
    */
   public final int type;
   public final MediatorLiveData liveData;
   public final MainViewModel viewModel;

   public MapStateObserver(MediatorLiveData liveData, MainViewModel viewModel, int type) {
      this.type = type;
      this.liveData = liveData;
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      boolean enabled = true;
      int type = this.type;
      MainViewModel viewModel = this.viewModel;
      MediatorLiveData liveData = this.liveData;
      switch (type) {
         case 0:
            liveData.setValue(MainViewModel.shouldShowBanner(viewModel));
            return;
         case 1:
            // True only when the provider is Connected and no location state has arrived;
            // connected with a state, or any other connection state, gives false.
            liveData.setValue(viewModel.connectionStateLive.getValue() != LocationProvider.ConnectionState.Connected || AppGlobals.state.getValue() != null ? false : enabled);
            return;
         case 2:
            liveData.setValue(MainViewModel.shouldShowLocationHint(viewModel));
            return;
         case 3:
            liveData.setValue(MainViewModel.shouldShowRecenterButton(viewModel));
            return;
         case 4:
            // A floor mismatch switches auto-pan OFF as a side effect and publishes true; no
            // mismatch publishes false and leaves auto-pan unchanged.
            if(viewModel.isFloorMismatch()) {
               viewModel.autoPanModeLive.setValue(LocationDisplay.AutoPanMode.OFF);
            } else {
               enabled = false;
            }

            liveData.setValue(enabled);
            return;
         case 5:
            liveData.setValue(MainViewModel.canShowFloorSelector(viewModel));
            return;
         case 6:
            MainViewModel.subscribeLiveData(liveData, viewModel);
            return;
         case 7:
            liveData.setValue(MainViewModel.getBannerColorRes(viewModel));
            return;
         case 8:
            // OFF, including when set by the floor mismatch branch, gives the on-surface color;
            // any other mode, or a null mode, gives the primary color.
            liveData.setValue(viewModel.autoPanModeLive.getValue() == LocationDisplay.AutoPanMode.OFF ? Integer.valueOf(R.color.color_on_surface) : Integer.valueOf(R.color.color_primary));
            return;
         default:
            liveData.setValue(MainViewModel.getOperationIcon(viewModel));
            return;
      }
   }
}
