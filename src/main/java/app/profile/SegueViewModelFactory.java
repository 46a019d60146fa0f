package app.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SegueViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // 0 creates the GPX device view model, anything else the simulated GPS device one
    public final int type;
    public final Application application;
    public final GpsDeviceEditViewModel segue;

    public SegueViewModelFactory(Application application, GpsDeviceEditViewModel segue, int type) {
        this.type = type;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Application application = this.application;
        GpsDeviceEditViewModel segue = this.segue;
        switch (this.type) {
            case 0: {
                ProfileListItem device = segue.settingsTab;
                // If the segue holds no settings tab, ProfileListItem.EmptyItem is used instead.
                GpxSimulatedGpsDeviceDetailViewModel viewModel = new GpxSimulatedGpsDeviceDetailViewModel(application, device == null ? new ProfileListItem.EmptyItem() : device);
                // Consumes the handed-over device. After this, a second create gets an EmptyItem
                // device and hasLoaded is false again.
                segue.gpsDevice = null;
                segue.settingsTab = null;
                segue.hasLoaded = false;
                return (T) viewModel;
            }
            default: {
                ProfileListItem device = segue.settingsTab;
                SimulatedGpsDeviceDetailViewModel viewModel = new SimulatedGpsDeviceDetailViewModel(application, device == null ? new ProfileListItem.EmptyItem() : device);
                segue.gpsDevice = null;
                segue.settingsTab = null;
                segue.hasLoaded = false;
                return (T) viewModel;
            }
        }
    }
}
