package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound reference to SettingsViewModel.showLocationProviderScreen that fires the screen's event
 * itself.
 */
public final class ShowLocationProviderScreenFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowLocationProviderScreenFunction(Object receiver) {
        super(0, receiver, SettingsViewModel.class, "showLocationProviderScreen", "showLocationProviderScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        EventKt.triggerEvent(((SettingsViewModel) receiver).showLocationProviderEvent);
        return kotlin.Unit.INSTANCE;
    }
}
