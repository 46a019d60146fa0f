/*
 * Packages a GPS device as a Kotlin Function0 so the add step can be passed on and run later. The
 * session manager supplies the user when the call runs, not when the object is built.
 */
package app.profile;

import app.session2.SessionManager;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;

/**
 * Adds the device to the current user's settings when invoke() runs.
 */
public final class AddGpsDeviceToSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GpsDeviceListViewModel viewModel;
    public final GpsDevice device;

    public AddGpsDeviceToSettingsAction(GpsDeviceListViewModel viewModel, GpsDevice device) {
        super(0);
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        User user = SessionManager.INSTANCE.currentUser();
        // With no current user the device is dropped and invoke still returns Unit.
        if (user != null) {
            user.getUserSettings().addGpsDevice(this.device);
        }
        return kotlin.Unit.INSTANCE;
    }
}
