/*
 * Runs for each attachment list emitted for the owning item, ignores what the list holds, and only
 * marks the owner's attachments as loaded. create builds a new instance per emission, and invoke
 * runs it straight away with Unit.
 */
package app.editing;

import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$_attachments$1$1", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class AttachmentsRefreshCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditFeatureAttachmentsItem owner;


    public AttachmentsRefreshCollector(EditFeatureAttachmentsItem editFeatureAttachmentsItem, kotlin.coroutines.Continuation<? super AttachmentsRefreshCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = editFeatureAttachmentsItem;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The list is cast only on the way into create, which does not keep it.
        return ((AttachmentsRefreshCollector) (Object) create((List) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AttachmentsRefreshCollector(owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        EditFeatureAttachmentsItem editFeatureAttachmentsItem = owner;
        // Set on every emission, an empty list included. Nothing here ever sets it back to false.
        editFeatureAttachmentsItem.attachmentsLoaded = true;
        return kotlin.Unit.INSTANCE;
    }
}
