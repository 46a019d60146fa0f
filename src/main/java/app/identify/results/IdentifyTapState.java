/*
 * Holds tap-identify state on top of BaseDetailsViewModel: the tap location, the selected
 * collector and a tracking flag.
 */
package app.identify.results;

import androidx.lifecycle.MutableLiveData;

import app.identify.IdentifyCollector;

import com.esri.arcgisruntime.geometry.Point;

import details.state.BaseDetailsViewModel;

public final class IdentifyTapState extends BaseDetailsViewModel {
    public Point tapLocation;
    public final MutableLiveData<IdentifyCollector> selection = new MutableLiveData<>();
    public boolean isTracking = false;

    @Override
    public final void clearState() {
        this.tapLocation = null;
        this.state = null;
    }
}
