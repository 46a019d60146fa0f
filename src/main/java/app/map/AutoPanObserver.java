/*
 * Observer that keeps a MediatorLiveData in step with MapViewModel, with kind choosing the branch.
 * Kind 0 republishes the view model's location state on each location sample. Any other kind
 * publishes a tool description string chosen from the current auto-pan mode. Neither branch uses
 * the delivered value itself; both read from the view model.
 */
package app.map;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.location.LocationSample;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPanObserver implements Observer {
    public final MediatorLiveData f$0;
    public final MapViewModel f$1;
    /**
     * 0 selects the location-state branch, and every other value takes the auto-pan branch.
     */
    public final int kind;

    public AutoPanObserver(MediatorLiveData mediatorLiveData, MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.f$0 = mediatorLiveData;
        this.f$1 = mapViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        int i;
        String string;
        switch (this.kind) {
            case 0:
                LocationSample locationSample = (LocationSample) obj;
                Intrinsics.checkNotNullParameter(this.f$0, "$this_apply");
                Intrinsics.checkNotNullParameter(this.f$1, "this$0");
                // The sample is cast but not used, because locationStateOf recomputes the whole
                // state from the view model.
                this.f$0.setValue(MapViewModel.locationStateOf(this.f$1));
                return;
            default:
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(this.f$0, "$this_apply");
                Intrinsics.checkNotNullParameter(this.f$1, "this$0");
                MapViewModel mapViewModel = this.f$1;
                // The mode is read from autoPanModeLiveData, not from the delivered value. OFF
                // maps to the recenter text, RECENTER to start compass and COMPASS_NAVIGATION to
                // stop compass. Any other mode, including null, maps to the off text.
                if (mapViewModel.autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.OFF) {
                    i = R.string.gps_tool_description_recenter;
                } else if (mapViewModel.autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.RECENTER) {
                    i = R.string.gps_tool_description_start_compass;
                } else if (mapViewModel.autoPanModeLiveData.getValue() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION) {
                    i = R.string.gps_tool_description_stop_compass;
                } else {
                    i = R.string.gps_tool_description_off;
                }
                // The chosen id is resolved against the view model's application resources. The
                // result is posted with setValue, which LiveData requires on the main thread.
                string = AppUtilKt.applicationResources(mapViewModel).getString(i);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(descriptionId)");
                this.f$0.setValue(string);
                return;
        }
    }
}
