package app.popup.coroutines;

import com.esri.popupui.details.PopupMediaFragment;

import qd.d_2;
import sd.c_2;
import sd.e_2;

/**
 * Continuation of PopupMediaFragment's suspending write storage permission check.
 */
@e_2(c = "com.esri.popupui.details.PopupMediaFragment", f = "PopupMediaFragment.kt", l = {210}, m = "confirmWriteExternalStoragePermissions")
public final class ConfirmWritePermissionsContinuation extends c_2 {
    public final PopupMediaFragment fragment;
    public Object result;
    public int label;
    public PopupMediaFragment mediaFragment;

    public ConfirmWritePermissionsContinuation(PopupMediaFragment fragment, d_2<? super ConfirmWritePermissionsContinuation> continuation) {
        super((d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object y(Object p) {
        result = p;
        // Setting the sign bit marks this call as a resume. The permission check then continues
        // from the saved label instead of starting over.
        label = label | Integer.MIN_VALUE;
        return PopupMediaFragment.confirmWriteExternalStoragePermissions(fragment, this);
    }
}
