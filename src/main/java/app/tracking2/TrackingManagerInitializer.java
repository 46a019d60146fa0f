/*
 * Coroutine body that registers a TrackingManager as an observer of the process-wide lifecycle.
 * create builds a fresh copy that holds the same manager, and invoke runs it. invokeSuspend
 * completes without suspending.
 */
package app.tracking2;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.esri.tracks.TrackingManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.tracks.TrackingManager$1", f = "TrackingManager.kt", l = {}, m = "invokeSuspend")
public final class TrackingManagerInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TrackingManager manager;


    public TrackingManagerInitializer(final TrackingManager trackingManager, final Continuation<? super TrackingManagerInitializer> continuation) {
        super(2, (Continuation) continuation);
        this.manager = trackingManager;
    }


    @Override
    public final Object invoke(final Object object, final Object object2) {
        return ((TrackingManagerInitializer) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Continuation<Unit> create(final Object object, final Continuation<?> continuation) {
        // This lambda keeps no argument, so create only carries the manager over to the copy.
        return (Continuation<Unit>) (Continuation) (new TrackingManagerInitializer(this.manager, (Continuation) continuation));
    }


    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The process lifecycle registry requires addObserver to run on the main thread. A newly
        // added observer is brought up to the current process state, so the manager also receives
        // the events that led to that state.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.manager);
        return Unit.INSTANCE;
    }
}
