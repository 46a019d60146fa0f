/*
 * Handles the button pressed in a dialog. The positive button triggers the browse view model's
 * refresh event. Any other button turns off the current user's settings flag and clears the
 * picker's callbacks.
 */
package app.browse;

import app.dialog.ButtonType;
import app.dialog.host.EventKt;
import app.session2.SessionManager;
import com.esri.account.User;

public final class SearchActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    
    public final BrowseViewModel viewModel;

    public SearchActionHandler(BrowseViewModel browseViewModel) {
        super(1);
        viewModel = browseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonType, "it");
        ButtonType buttonType2 = ButtonType.Positive;
        // Compared by identity against the enum constant, so every non-positive button takes the
        // else branch.
        if (buttonType == buttonType2) {
            EventKt.triggerEvent(this.viewModel.mutableRefresh);
        } else {
            SessionManager sessionManager = SessionManager.INSTANCE;
            User currentUser = SessionManager.INSTANCE.currentUser();
            // With no signed-in user the settings step is skipped, but the callbacks are still
            // cleared when present.
            if (currentUser != null) {
                currentUser.getUserSettings().setEnabled(false);
            }
            PickerViewModel.Callbacks callbacks = viewModel.browseSegue.callbacks;
            if (callbacks != null) {
                callbacks.clearAll();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}
