/*
 * Carries the suspended state for
 * EditFeatureAttachmentsItem.confirmWriteExternalStoragePermissions between suspension and
 * resumption. On resume, invokeSuspend keeps the delivered value in result, marks label as
 * resuming, and re-enters the function with this object as its continuation.
 */
package app.editing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = {405}, m = "confirmWriteExternalStoragePermissions")
public final class ConfirmWriteExternalStoragePermissionsContinuation extends ContinuationImpl {
    // owner is the item the function is called on again; it is fixed at construction.
    public final EditFeatureAttachmentsItem owner;
    public EditFeatureAttachmentsItem item;
    public Object result;
    // label holds the point where the function suspended, plus the resume flag set below.
    public int label;

    public ConfirmWriteExternalStoragePermissionsContinuation(EditFeatureAttachmentsItem item, Continuation<? super ConfirmWriteExternalStoragePermissionsContinuation> completion) {
        super((Continuation<Object>) completion);
        owner = item;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks that the suspend function is being resumed.
        this.label |= Integer.MIN_VALUE;
        return EditFeatureAttachmentsItem.confirmWriteExternalStoragePermissions(owner, this);
    }
}
