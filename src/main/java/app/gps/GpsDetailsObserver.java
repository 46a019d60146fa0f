/*
 * LiveData observer that recomputes a value from a GPS details view model and pushes it into a
 * mediator whenever an observed source changes. It ignores the emitted value and reads current
 * state from the view model instead.
 */
package app.gps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class GpsDetailsObserver implements Observer {

    public final int index;

    public final MediatorLiveData liveData;

    public final GpsDetailsViewModel viewModel;

    public GpsDetailsObserver(MediatorLiveData mediatorLiveData, GpsDetailsViewModel gpsDetailsViewModel, int index) {
        this.index = index;
        this.liveData = mediatorLiveData;
        this.viewModel = gpsDetailsViewModel;
    }

    // The index selects which value gets recomputed when the source changes.
    @Override
    public final void onChanged(Object obj) {
        // Index 0 writes the status; any other index, not just 1, writes the summary.
        int index = this.index;
        GpsDetailsViewModel viewModel = this.viewModel;
        MediatorLiveData liveData = this.liveData;
        switch (index) {
            case 0:
                liveData.setValue(GpsDetailsViewModel.getStatus(viewModel));
                return;
            default:
                liveData.setValue(GpsDetailsViewModel.getSummary(viewModel));
        }
    }
}
