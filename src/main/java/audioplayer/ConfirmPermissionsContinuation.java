/*
 * Carries the suspended state of QuickLookFragment.confirmWriteExternalStoragePermissions between
 * resumptions. lastFragment, resultHolder and label hold the values that function keeps across
 * each suspension point.
 */
package audioplayer;

import com.esri.utilities.attachments.QuickLookFragment;

/* compiled from: QuickLookFragment.kt */
public final class ConfirmPermissionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QuickLookFragment lastFragment;
    public Object resultHolder;
    public int label;

    public final QuickLookFragment fragment;

    public ConfirmPermissionsContinuation(QuickLookFragment quickLookFragment, kotlin.coroutines.Continuation<? super ConfirmPermissionsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = quickLookFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resultHolder = obj;
        // Setting the high bit marks this object as being resumed, so the function reuses it
        // rather than wrapping a new one. The function is then re-entered with the stored result.
        label |= Integer.MIN_VALUE;
        return QuickLookFragment.confirmWriteExternalStoragePermissions(this.fragment, this);
    }
}
