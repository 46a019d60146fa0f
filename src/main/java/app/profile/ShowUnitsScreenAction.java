/*
 * A bound function reference to ProfileViewModel.showUnitsScreen that returns Unit after calling
 * it.
 */
package app.profile;


public final class ShowUnitsScreenAction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {

    public ShowUnitsScreenAction(Object settingsViewModel) {
        super(0, settingsViewModel, ProfileViewModel.class, "showUnitsScreen", "showUnitsScreen()V", 0);
    }

    /**
     * A receiver that is not a ProfileViewModel fails with ClassCastException only when this runs.
     */
    @Override
    public final Object invoke() {
        ((ProfileViewModel) receiver).showUnitsScreen();
        return kotlin.Unit.INSTANCE;
    }
}
