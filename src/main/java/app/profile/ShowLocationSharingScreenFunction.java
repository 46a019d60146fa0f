package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound reference to SettingsViewModel.showLocationSharingAndAlertsScreen that fires the screen's
 * event itself.
 */
public final class ShowLocationSharingScreenFunction extends zd.i_2 implements yd.a_2 {

    public ShowLocationSharingScreenFunction(Object receiver) {
        super(0, receiver, SettingsViewModel.class, "showLocationSharingAndAlertsScreen", "showLocationSharingAndAlertsScreen()V", 0);
    }

    @Override
    public final Object s() {
        // Fires showLocationSharingAndAlertsEvent; the cast fails for any other receiver type.
        EventKt.triggerEvent(((SettingsViewModel) b).showLocationSharingAndAlertsEvent);
        return od.q_2.a;
    }
}
