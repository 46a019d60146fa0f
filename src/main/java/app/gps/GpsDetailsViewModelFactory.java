package app.gps;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the GPS details view model for the map the floor view model belongs to, with the floor
 * facility it has selected (null outdoors).
 */
public final class GpsDetailsViewModelFactory implements ViewModelProvider.Factory {
    public final FloorFacilityViewModel floorViewModel;
    public final Application application;

    public GpsDetailsViewModelFactory(FloorFacilityViewModel floorViewModel, Application application) {
        this.floorViewModel = floorViewModel;
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new GpsDetailsViewModel(floorViewModel.mapViewModel, floorViewModel.floorFacility, application);
    }
}
