package com.esri.fieldmaps.profile.locationprofile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs on the main dispatcher once applyExtent has written the new extent into the held profile:
 * the toolbar's next/done items are brought in line with the updated profile.
 */
public final class ExtentAppliedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtentPickerFragment fragment;

    public ExtentAppliedTask(ExtentPickerFragment fragment, Continuation<? super ExtentAppliedTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExtentAppliedTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExtentAppliedTask(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The toolbar exists only while the view does.
        if (fragment.toolbar != null) {
            fragment.updateToolbarMenu();
        }
        return Unit.INSTANCE;
    }
}
