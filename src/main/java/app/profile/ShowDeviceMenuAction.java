package app.profile;

import android.view.View;
import com.esri.agsutilities.locationsettings.GpsDevice;

/**
 * Opens the device popup menu for the tapped view.
 */
public final class ShowDeviceMenuAction extends zd.k_2 implements yd.l_2 {
    public final GpsDeviceListViewModel this$0;
    public final GpsDevice $device;

    public ShowDeviceMenuAction(GpsDeviceListViewModel gpsDeviceListViewModel, GpsDevice gpsDevice) {
        super(1);
        this.this$0 = gpsDeviceListViewModel;
        this.$device = gpsDevice;
    }

    @Override
    public final Object j(Object o) {
        View view = (View) o;
        // The view must be non-null.
        zd.j_2.e(view, "view");
        // The menu anchors to this view.
        GpsDeviceListViewModel.showDeviceMenu(this.this$0, view, this.$device);
        return od.q_2.a;
    }
}
