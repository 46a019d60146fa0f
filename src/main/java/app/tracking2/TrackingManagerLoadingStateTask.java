/*
 * Coroutine body that receives a Boolean and publishes it to the manager's signedInState.
 */
package app.tracking2;

import com.esri.tracks.TrackingManager;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.TrackingManager$doLoad$3", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerLoadingStateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final TrackingManager manager;

    public TrackingManagerLoadingStateTask(TrackingManager trackingManager, kotlin.coroutines.Continuation<? super TrackingManagerLoadingStateTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.manager = trackingManager;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unboxing throws if the emitted value is null.
        boolean value = (Boolean) obj;
        kotlin.coroutines.Continuation cont = (kotlin.coroutines.Continuation) continuation;
        // A fresh instance is built for each value, so separate invocations never share the
        // enabled field.
        return ((TrackingManagerLoadingStateTask) (Object) create(value, cont)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        TrackingManagerLoadingStateTask trackingManagerLoadingStateTask = new TrackingManagerLoadingStateTask(this.manager, (kotlin.coroutines.Continuation) continuation);
        // The flag is stored on the new instance, which is the one invokeSuspend reads; this
        // instance's own enabled field is left as it was.
        trackingManagerLoadingStateTask.enabled = (Boolean) obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) trackingManagerLoadingStateTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // Replaces signedInState's value with the received flag; both true and false are written.
        this.manager.signedInState.setValue(enabled);
        return kotlin.Unit.INSTANCE;
    }
}
