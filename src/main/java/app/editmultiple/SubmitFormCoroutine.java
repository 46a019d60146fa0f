/*
 * A suspend lambda with a single suspension point: invoke builds a fresh instance through create
 * and runs its invokeSuspend. The first run sets label to 1 before calling stopEditing and returns
 * the suspended marker if that call suspends. On resume, label is already 1, so stopEditing is not
 * called again and Unit is returned.
 */
package app.editmultiple;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched when the multi-feature form is submitted with every field valid
 * (EditMultipleBottomSheetHandler): saves the edits of all features through stopEditing(true).
 */
public final class SubmitFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiVelmeZaViewModel viewModel;
    private int label;

    public SubmitFormCoroutine(MultiVelmeZaViewModel viewModel, Continuation<? super SubmitFormCoroutine> continuation) {
        super(2, (Continuation<Object>) (Object) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SubmitFormCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new SubmitFormCoroutine(viewModel, (Continuation<? super SubmitFormCoroutine>) (Object) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure delivered on resume is rethrown here, so an exception from stopEditing ends
        // the coroutine before label is checked.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (viewModel.stopEditing(true, this) == suspended) return suspended;
        }
        return Unit.INSTANCE;
    }
}
