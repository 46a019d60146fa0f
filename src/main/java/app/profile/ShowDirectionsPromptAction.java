package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound to SettingsViewModel.showDirectionsSettingPrompt, which takes no arguments and returns
 * void.
 */
public final class ShowDirectionsPromptAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public ShowDirectionsPromptAction(Object settingsViewModel) {
        super(
                0,
                settingsViewModel,
                SettingsViewModel.class,
                "showDirectionsSettingPrompt",
                "showDirectionsSettingPrompt()V",
                0
        );
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if b is not a SettingsViewModel.
        SettingsViewModel viewModel = (SettingsViewModel) receiver;
        EventKt.triggerEvent(viewModel.showDirectionsSettingPromptEvent);
        return kotlin.Unit.INSTANCE;
    }
}
