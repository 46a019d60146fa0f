/*
 * Coroutine body, invoked with a TracksDisplayRange, that rebuilds the manager's lines; the range
 * itself is not passed on.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

// Calls regenerateLines() for each emitted display range.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$5", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerRefreshTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingManager manager;

    public TrackingManagerRefreshTask(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerRefreshTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be a TracksDisplayRange, or the cast throws ClassCastException.
        return ((TrackingManagerRefreshTask) (Object) create((TracksDisplayRange) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // obj is ignored here, so each new instance holds only the manager.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingManagerRefreshTask(this.manager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager.Companion companion = TrackingManager.Companion;
        // regenerateLines takes no argument, so nothing about which range was emitted reaches the
        // rebuild.
        this.manager.regenerateLines();
        return kotlin.Unit.INSTANCE;
    }
}
