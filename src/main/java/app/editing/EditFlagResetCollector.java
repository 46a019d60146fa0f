/*
 * Coroutine body that receives a Boolean: a false value turns the view model's submitInProgress
 * off if it is TRUE, and a true value does nothing. invoke builds a new instance through create,
 * which copies the Boolean into value, then runs invokeSuspend once; the body never suspends and
 * returns Unit.
 */
package app.editing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureViewModel$5", f = "EditFeatureViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditFlagResetCollector extends SuspendLambda implements Function2 {
    // Set only on instances built by create; an instance made by the constructor keeps false.
    public boolean value;
    public final EditFeatureViewModel viewModel;

    public EditFlagResetCollector(EditFeatureViewModel viewModel, Continuation<? super EditFlagResetCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The argument is unboxed here, so a null Boolean throws NullPointerException before
        // create runs.
        boolean booleanValue = (Boolean) o;
        Continuation completion = (Continuation) o1;
        return ((EditFlagResetCollector) (Object) create(booleanValue, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        EditFlagResetCollector collector = new EditFlagResetCollector(viewModel, (Continuation) completion);
        collector.value = (Boolean) o;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // Example: value false with submitInProgress TRUE sets it to FALSE; a null or FALSE value
        // is not written again.
        if (!value) {
            EditFeatureViewModel viewModel = this.viewModel;
            if (Intrinsics.areEqual(viewModel.submitInProgress.getValue(), Boolean.TRUE)) {
                viewModel.submitInProgress.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
