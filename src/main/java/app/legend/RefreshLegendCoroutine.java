/*
 * Runs refreshLegend as a suspend lambda state machine. invoke makes a fresh copy through create
 * and starts it; invokeSuspend calls refreshLegend with the fragment's view model and the scale,
 * passing itself as the continuation. When that call suspends, a later resume re-enters
 * invokeSuspend with label 1, which only rethrows a failure and ends with Unit.
 */
package app.legend;

import com.esri.fieldmaps.legend.LegendFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Rebuilds the fragment's legend for a new map scale (LegendFragment starts one for each scale
 * change and cancels the one before).
 */
public final class RefreshLegendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LegendFragment fragment;
    public final Double scale;
    /**
     * The next step: 0 before the first run, 1 after refreshLegend was called.
     */
    public int label;

    public RefreshLegendCoroutine(LegendFragment fragment, Double scale, Continuation<? super RefreshLegendCoroutine> completion) {
        // Arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.scale = scale;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new copy for each start, so label begins at 0.
        return (Continuation<Unit>) (Continuation) new RefreshLegendCoroutine(fragment, scale, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshLegendCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspending lands in case 1.
                label = 1;
                Object refreshed = RefreshLegend.refreshLegend(fragment.getViewModel(), scale, this);
                if (refreshed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return refreshed;
                }
                break;
            case 1:
                // A failure of refreshLegend is rethrown here instead of finishing with Unit.
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
