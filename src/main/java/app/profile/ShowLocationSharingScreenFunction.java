package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound reference to SettingsViewModel.showLocationSharingAndAlertsScreen that fires the screen's
 * event itself.
 */
public final class ShowLocationSharingScreenFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowLocationSharingScreenFunction(Object receiver) {
        super(0, receiver, SettingsViewModel.class, "showLocationSharingAndAlertsScreen", "showLocationSharingAndAlertsScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        // Fires showLocationSharingAndAlertsEvent; the cast fails for any other receiver type.
        EventKt.triggerEvent(((SettingsViewModel) receiver).showLocationSharingAndAlertsEvent);
        return kotlin.Unit.INSTANCE;
    }
}
