/*
 * Combining function for three Boolean upload flags that yields their logical OR.
 */
package app.tracking2;

// True while any of the three flags is set.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.UploadService$isUploadingFlow$1", f = "UploadService.kt", l = {}, m = "invokeSuspend")
public final class UploadingFlowCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean uploadInProgress;
    public boolean uploadQueued;
    public boolean uploadRetrying;

    public UploadingFlowCombiner(kotlin.coroutines.Continuation<? super UploadingFlowCombiner> continuation) {
        // Arity 4 counts the three flags plus the continuation.
        super(4, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object continuation) {
        boolean inProgress = (Boolean) obj;
        boolean queued = (Boolean) obj2;
        boolean retrying = (Boolean) obj3;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        UploadingFlowCombiner uploadingFlowCombiner = new UploadingFlowCombiner(cont);
        uploadingFlowCombiner.uploadInProgress = inProgress;
        uploadingFlowCombiner.uploadQueued = queued;
        uploadingFlowCombiner.uploadRetrying = retrying;
        return uploadingFlowCombiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Returns false only when all three flags are false; for example, (false, true, false)
        // gives true. The result is boxed to Boolean.
        return this.uploadInProgress || this.uploadQueued || this.uploadRetrying;
    }
}
