package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound to SettingsViewModel.showUnitsScreen, which takes no arguments and returns void.
 */
public final class ShowUnitsScreenAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowUnitsScreenAction(Object settingsViewModel) {
        super(0, settingsViewModel, SettingsViewModel.class, "showUnitsScreen", "showUnitsScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if b is not a SettingsViewModel.
        EventKt.triggerEvent(((SettingsViewModel) receiver).showUnitsScreenEvent);
        return kotlin.Unit.INSTANCE;
    }
}
