/*
 * Takes the clicked view as its single argument and opens the device's popup menu anchored to it
 * through GpsDeviceListViewModel.showDeviceMenu. It does the same work as the nested
 * DeviceMenuClickAction; a non-View argument fails the cast.
 */
package app.profile;

import android.view.View;
import com.esri.agsutilities.locationsettings.GpsDevice;

public final class ShowDeviceMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GpsDeviceListViewModel this$0;
    public final GpsDevice $device;

    public ShowDeviceMenuAction(GpsDeviceListViewModel gpsDeviceListViewModel, GpsDevice gpsDevice) {
        super(1);
        this.this$0 = gpsDeviceListViewModel;
        this.$device = gpsDevice;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        GpsDeviceListViewModel.showDeviceMenu(this.this$0, view, this.$device);
        return kotlin.Unit.INSTANCE;
    }
}
