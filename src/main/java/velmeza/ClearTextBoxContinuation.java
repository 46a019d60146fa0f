/*
 * Clears a text box as a coroutine body: invoke makes a fresh instance through create for each
 * launch and runs invokeSuspend at once. That body has no suspending call, so it finishes in one
 * step and returns Unit.
 */
package velmeza;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched by the text field's Clear action (TextFieldBinding): the field's value becomes null and
 * the text box shows its hint again.
 */
public final class ClearTextBoxContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextBoxListItemViewModel viewModel;

    public ClearTextBoxContinuation(TextBoxListItemViewModel viewModel, Continuation<? super ClearTextBoxContinuation> continuation) {
        // The arity 2 given to SuspendLambda matches Function2's scope and completion arguments.
        super(2, (Continuation<Object>) (Object) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClearTextBoxContinuation) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Object) new ClearTextBoxContinuation(viewModel, (Continuation<? super ClearTextBoxContinuation>) (Object) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the view model is left untouched.
        ResultKt.throwOnFailure(result);
        viewModel.setNewValue(null);
        viewModel.resetValue();
        return Unit.INSTANCE;
    }
}
