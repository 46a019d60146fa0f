/*
 * A Kotlin function reference to ProfileViewModel.showDirectionsSettingPrompt, bound to a given
 * receiver and usable as a no-argument action.
 */
package app.profile;


public final class ShowDirectionsPromptAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public ShowDirectionsPromptAction(Object settingsViewModel) {
        super(
                0,
                settingsViewModel,
                ProfileViewModel.class,
                "showDirectionsSettingPrompt",
                "showDirectionsSettingPrompt()V",
                0
        );
    }

    /**
     * The receiver is cast only at call time, so anything other than a ProfileViewModel fails with
     * ClassCastException on invoke, not at construction.
     */
    @Override
    public final Object invoke() {
        ((ProfileViewModel) receiver).showDirectionsSettingPrompt();
        return kotlin.Unit.INSTANCE;
    }
}
