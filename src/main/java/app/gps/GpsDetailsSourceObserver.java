/*
 * LiveData observer attached to a mediator source. On each change it discards the emitted value
 * and pushes a freshly computed value from the GPS details view model into that mediator.
 */
package app.gps;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class GpsDetailsSourceObserver implements Observer {

    public final int index;

    public final MediatorLiveData liveData;

    public final GpsDetailsViewModel viewModel;

    public GpsDetailsSourceObserver(MediatorLiveData mediatorLiveData, GpsDetailsViewModel gpsDetailsViewModel, int index) {
        this.index = index;
        this.liveData = mediatorLiveData;
        this.viewModel = gpsDetailsViewModel;
    }

    // The index selects which value gets recomputed when the source changes.
    @Override
    public final void onChanged(Object obj) {
        // Index 0 recomputes the status; every other index falls through to the summary, so an
        // unexpected index still yields the summary.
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
