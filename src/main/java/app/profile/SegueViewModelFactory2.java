package app.profile;

import android.app.Application;

/**
 * Builds a detail view model from the shared segue state; modelClass is ignored.
 */
public final class SegueViewModelFactory2 extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
  public final int kind;
  public final Application application;
  public final GpsDeviceEditViewModel segue;

    public SegueViewModelFactory2(Application application, GpsDeviceEditViewModel segue, int kind) {
        super();
        this.kind = kind;
        // Both branches store the same fields, so kind only matters in create().
        switch (kind) {
            default:
                this.application = application;
                this.segue = segue;
                break;
            case 1:
                this.application = application;
                this.segue = segue;
        }
    }

    // Builds the detail view model from the pending segue, then clears the segue
    @Override
    public final androidx.lifecycle.ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0: {
                // A null segue throws NullPointerException here; a missing tab falls back to
                // ProfileListItem.EmptyItem.
                ProfileListItem settingsTab = this.segue.settingsTab;
                if (settingsTab == null) {
                    settingsTab = new ProfileListItem.EmptyItem();
                }

                SimulatedIpsDeviceDetailViewModel viewModel = new SimulatedIpsDeviceDetailViewModel(this.application, settingsTab);
                // After the reset, a second call gets an EmptyItem tab and hasLoaded false.
                this.segue.gpsDevice = null;
                this.segue.settingsTab = null;
                this.segue.hasLoaded = false;
                return viewModel;
            }
            // Any kind other than 0 builds a TCP/IP detail model, which also receives hasLoaded.
            default: {
                ProfileListItem settingsTab = this.segue.settingsTab;
                if (settingsTab == null) {
                    settingsTab = new ProfileListItem.EmptyItem();
                }

                // hasLoaded is read before the reset below; resetting first would always pass
                // false.
                TcpIpGpsDeviceDetailViewModel viewModel = new TcpIpGpsDeviceDetailViewModel(this.application, settingsTab, this.segue.hasLoaded);
                this.segue.gpsDevice = null;
                this.segue.settingsTab = null;
                this.segue.hasLoaded = false;
                return viewModel;
            }
        }
    }
}
