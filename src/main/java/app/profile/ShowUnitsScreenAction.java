package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound to SettingsViewModel.showUnitsScreen, which takes no arguments and returns void.
 */
public final class ShowUnitsScreenAction extends zd.i_2 implements yd.a_2 {

    public ShowUnitsScreenAction(Object settingsViewModel) {
        super(0, settingsViewModel, SettingsViewModel.class, "showUnitsScreen", "showUnitsScreen()V", 0);
    }

    @Override
    public final Object s() {
        // Throws ClassCastException if b is not a SettingsViewModel.
        EventKt.triggerEvent(((SettingsViewModel) b).showUnitsScreenEvent);
        return od.q_2.a;
    }
}
