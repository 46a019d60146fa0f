/*
 * Runs for the details menu entry and posts the device on the list view model's
 * deviceSelectedEvents, so observers of deviceSelectedEventsLiveData receive it; it changes no
 * settings itself.
 */
package app.profile;

import app.dialog.host.EventKt;
import com.esri.agsutilities.locationsettings.GpsDevice;

public final class RegisterGpsDeviceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GpsDeviceListViewModel viewModel;
    public final GpsDevice device;

    public RegisterGpsDeviceAction(GpsDeviceListViewModel viewModel, GpsDevice device) {
        super(0);
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Object invoke() {
        EventKt.postEvent(this.viewModel.deviceSelectedEvents, this.device);
        return kotlin.Unit.INSTANCE;
    }
}
