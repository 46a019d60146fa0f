/*
 * Coroutine body that rebuilds the manager's lines whenever it is invoked with a Boolean,
 * whichever value it carries.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

// Calls regenerateLines() for each emitted flag.
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$6", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerToggleTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TrackingManager manager;

    public TrackingManagerToggleTask(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerToggleTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unboxing throws on a null value; otherwise the flag is used only as the create argument.
        boolean value = (Boolean) obj;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        return ((TrackingManagerToggleTask) (Object) create(value, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The flag is dropped here: the new instance keeps just the manager, so true and false
        // lead to the same work.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingManagerToggleTask(this.manager, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingManager.Companion companion = TrackingManager.Companion;
        // Called with no arguments, so nothing from the received flag reaches the rebuild.
        this.manager.regenerateLines();
        return kotlin.Unit.INSTANCE;
    }
}
