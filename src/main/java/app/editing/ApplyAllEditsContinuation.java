/*
 * Holds the suspended state of FeatureEditor.applyAllEdits between resumptions: the value it
 * resumes with, the objects it keeps across suspension and the point to continue from.
 * invokeSuspend re-enters applyAllEdits with this same object, so it carries on where it stopped.
 */
package app.editing;

import com.esri.arcgisruntime.data.ServiceFeatureTable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureEditor", f = "FeatureEditor.kt", l = {387, 395, 405}, m = "applyAllEdits")
public final class ApplyAllEditsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final FeatureEditor owner;
    // table and featureEditor keep applyAllEdits' working values alive while it is suspended.
    public ServiceFeatureTable table;
    public FeatureEditor featureEditor;
    public int labelState;

    public ApplyAllEditsContinuation(FeatureEditor featureEditor, kotlin.coroutines.Continuation<? super ApplyAllEditsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = featureEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells applyAllEdits that this is a resumption of an existing
        // continuation, not a fresh call. The other bits still hold the resume point.
        this.labelState |= Integer.MIN_VALUE;
        return FeatureEditor.applyAllEdits(this.owner, null, this);
    }
}
