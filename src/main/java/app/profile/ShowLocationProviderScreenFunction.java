package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound reference to SettingsViewModel.showLocationProviderScreen that fires the screen's event
 * itself.
 */
public final class ShowLocationProviderScreenFunction extends zd.i_2 implements yd.a_2 {

    public ShowLocationProviderScreenFunction(Object receiver) {
        super(0, receiver, SettingsViewModel.class, "showLocationProviderScreen", "showLocationProviderScreen()V", 0);
    }

    @Override
    public final Object s() {
        EventKt.triggerEvent(((SettingsViewModel) b).showLocationProviderEvent);
        return od.q_2.a;
    }
}
