/*
 * Holds the resume state of PopupMediaFragment's suspending confirmWriteExternalStoragePermissions
 * check: the fragment it runs for, the last result passed in, and the label that marks where to
 * continue.
 */
package app.popup.coroutines;

import com.esri.popupui.details.PopupMediaFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of PopupMediaFragment's suspending write storage permission check.
 */
@DebugMetadata(c = "com.esri.popupui.details.PopupMediaFragment", f = "PopupMediaFragment.kt", l = {210}, m = "confirmWriteExternalStoragePermissions")
public final class ConfirmWritePermissionsContinuation extends ContinuationImpl {
    public final PopupMediaFragment fragment;
    public Object result;
    public int label;
    public PopupMediaFragment mediaFragment;

    public ConfirmWritePermissionsContinuation(PopupMediaFragment fragment, Continuation<? super ConfirmWritePermissionsContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        result = p;
        // Setting the sign bit flags this object and leaves the low bits of label intact. The
        // check is then re-entered with this same continuation and the stored result.
        label = label | Integer.MIN_VALUE;
        return PopupMediaFragment.confirmWriteExternalStoragePermissions(fragment, this);
    }
}
