/*
 * Runs a row's suspend loadImage as a coroutine body, as a two-step state machine. On the first
 * entry it starts the load. If the load suspends, the body returns the suspension marker and is
 * later resumed, at which point it only rethrows any failure from the load. The item is the only
 * state, and create copies it into each new instance.
 */
package app.browse2;

import app.items.OfflineItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The load a row starts when it is bound: its image through loadImage.
 */
final class ChangeType extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BrowseItem<OfflineItem> item;
    /**
     * 0 before loadImage has been started, 1 once it has been called; a resume enters with 1 and
     * goes to the else branch.
     */
    private int label;

    ChangeType(BrowseItem<OfflineItem> item, Continuation<? super ChangeType> completion) {
        super(2, (Continuation) completion);
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch builds a fresh instance bound to the same item, so label starts at 0 for
        // every run.
        return (Continuation<Unit>) (Continuation) new ChangeType(this.item, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ChangeType) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // Returning the marker tells the caller to wait; when loadImage completes,
            // invokeSuspend is entered again with label 1.
            if (this.item.loadImage(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            // A failure from loadImage arrives as the resume result and is rethrown here, so it
            // ends the coroutine instead of being dropped.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
