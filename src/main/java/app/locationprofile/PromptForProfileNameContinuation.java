/*
 * Suspending block that opens the profile-name dialog for a TransformationPickerFragment. The
 * dialog's starting text is the picker view model's current query, and three handlers are wired
 * in: text edits write back to the query, clear empties it and stops loading, and save stores a
 * renamed copy of the profile.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;

import kotlinx.coroutines.CoroutineScope;

public final class PromptForProfileNameContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransformationPickerFragment fragment;

    public PromptForProfileNameContinuation(TransformationPickerFragment fragment, kotlin.coroutines.Continuation<? super PromptForProfileNameContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs it at once with Unit as
        // its starting result.
        return ((PromptForProfileNameContinuation) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // Each new instance captures the same fragment, and the scope argument is not kept.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new PromptForProfileNameContinuation(this.fragment, (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, so no dialog is shown.
        kotlin.ResultKt.throwOnFailure(result);
        LocationProfileDialogsKt.showNameDialog(
                this.fragment,
                this.fragment.getPickerViewModel().query,
                new PromptForProfileNameTextHandler(this.fragment),
                new PromptForProfileNameClearHandler(this.fragment),
                new PromptForProfileNameSaveHandler(this.fragment));
        return kotlin.Unit.INSTANCE;
    }

}
