/*
 * Key listener for the profile dialog. It sends the back key to the container fragment's nav
 * controller and dismisses the dialog only when the back stack has nothing left to pop.
 */
package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.esri.fieldmaps.profile.ProfileContainerFragment;

public final class ProfileDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ProfileContainerFragment fragment;
    public final Dialog dialog;

    public ProfileDialogKeyListener(ProfileContainerFragment fragment, androidx.activity.ComponentDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // Back key release pops the inner navigation; the dialog closes once nothing is left to pop
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP. The key press itself (action 0) falls
        // through and returns false, so only the release is handled.
        if (keyCode == 4) {
            int action = event.getAction();
            if (action == 1) {
                androidx.navigation.NavController navController = fragment.navController;
                // The fragment assigns navController later; a back release that arrives before
                // then throws UninitializedPropertyAccessException.
                if (navController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                if (!navController.popBackStack()) {
                    dialog.dismiss();
                }
                // Returning true consumes the release, whether it popped a screen or dismissed the
                // dialog.
                return true;
            }
        }

        return false;
    }
}
