/*
 * Resumes a suspended requestCameraAccess call on its EditFeatureAttachmentsItem. The resume value
 * is stored in result, and the continuation then passes itself back, so that method can read its
 * saved state from the fields here.
 */
package app.editing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = {441}, m = "confirmCameraPermissions")
public final class ConfirmCameraPermissionsContinuation extends ContinuationImpl {
    public EditFeatureAttachmentsItem editor;
    public Object result;
    public final EditFeatureAttachmentsItem outerEditor;
    public int stateIndex;

    public ConfirmCameraPermissionsContinuation(EditFeatureAttachmentsItem editFeatureAttachmentsItem, Continuation<? super ConfirmCameraPermissionsContinuation> continuation) {
        super((Continuation) continuation);
        this.outerEditor = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of stateIndex is set before re-entry; its other bits stay as they were.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.outerEditor.requestCameraAccess(this);
    }

}
