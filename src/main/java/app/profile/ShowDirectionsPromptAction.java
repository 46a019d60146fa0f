package app.profile;

import app.dialog.host.EventKt;

/**
 * Bound to SettingsViewModel.showDirectionsSettingPrompt, which takes no arguments and returns
 * void.
 */
public final class ShowDirectionsPromptAction extends zd.i_2 implements yd.a_2 {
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
    public final Object s() {
        // Throws ClassCastException if b is not a SettingsViewModel.
        SettingsViewModel viewModel = (SettingsViewModel) b;
        EventKt.triggerEvent(viewModel.showDirectionsSettingPromptEvent);
        return od.q_2.a;
    }
}
