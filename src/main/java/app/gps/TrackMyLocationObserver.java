/*
 * LiveData observer wired into the track-my-location view model's mediators. On any source change
 * it recomputes either the sharing-active flag or the status message from the view model and the
 * map settings it captured. The emitted value itself is never read.
 */
package app.gps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.esri.offline.MapSettings;

public final class TrackMyLocationObserver implements Observer {

    public final int index;

    public final MediatorLiveData liveData;

    public final TrackMyLocationViewModel viewModel;

    public final MapSettings mapSettings;

    public TrackMyLocationObserver(MediatorLiveData mediatorLiveData, TrackMyLocationViewModel trackMyLocationViewModel, MapSettings mapSettings, int index) {
        this.index = index;
        this.liveData = mediatorLiveData;
        this.viewModel = trackMyLocationViewModel;
        this.mapSettings = mapSettings;
    }

    // The index selects which value gets recomputed when the source changes.
    @Override
    public final void onChanged(Object obj) {
        // Index 0 writes isSharingActive; every other index writes buildStatusMessage, whose
        // result may be null.
        switch (this.index) {
            case 0:
                this.liveData.setValue(TrackMyLocationViewModel.isSharingActive(this.viewModel, this.mapSettings));
                return;
            default:
                this.liveData.setValue(TrackMyLocationViewModel.buildStatusMessage(this.viewModel, this.mapSettings));
        }
    }
}
