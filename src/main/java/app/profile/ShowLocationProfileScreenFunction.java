package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound reference to SettingsViewModel.showLocationProfileScreen that fires the screen's event
 * itself.
 */
public final class ShowLocationProfileScreenFunction extends zd.i_2 implements yd.a_2 {

    public ShowLocationProfileScreenFunction(Object receiver) {
        super(0, receiver, SettingsViewModel.class, "showLocationProfileScreen", "showLocationProfileScreen()V", 0);
    }

    @Override
    public final Object s() {
        // Fires showLocationProfileEvent; the cast fails for any other receiver type.
        EventKt.triggerEvent(((SettingsViewModel) b).showLocationProfileEvent);
        return od.q_2.a;
    }
}
