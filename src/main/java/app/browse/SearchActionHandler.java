package app.browse;

import app.dialog.ButtonType;
import app.dialog.host.EventKt;
import app.session2.SessionManager;
import com.esri.account.User;

/**
 * Handles the dialog button choice. Positive triggers a refresh. Any other button disables the
 * current user's settings and, if callbacks exist, clears the picker through them.
 */
public final class SearchActionHandler extends zd.k_2 implements yd.l_2 {
    
    public final BrowseViewModel viewModel;

    public SearchActionHandler(BrowseViewModel browseViewModel) {
        super(1);
        viewModel = browseViewModel;
    }

    @Override
    public final Object j(Object obj) {
        ButtonType buttonType = (ButtonType) obj;
        zd.j_2.e(buttonType, "it");
        ButtonType buttonType2 = ButtonType.Positive;
        if (buttonType == buttonType2) {
            EventKt.triggerEvent(this.viewModel.mutableRefresh);
        } else {
            SessionManager sessionManager = SessionManager.INSTANCE;
            User currentUser = SessionManager.currentUser();
            if (currentUser != null) {
                currentUser.getUserSettings().setEnabled(false);
            }
            PickerViewModel.Callbacks callbacks = viewModel.browseSegue.callbacks;
            if (callbacks != null) {
                callbacks.clearAll();
            }
        }
        return od.q_2.a;
    }

}
