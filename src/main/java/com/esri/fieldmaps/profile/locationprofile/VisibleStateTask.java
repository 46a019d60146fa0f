package com.esri.fieldmaps.profile.locationprofile;

import com.google.android.material.snackbar.Snackbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs on the main dispatcher each time the extent picker's map starts loading: a no-transformation
 * message still showing is dismissed, so it does not cover the map while it loads (onViewCreated
 * shows it again for a new view).
 */
public final class VisibleStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtentPickerFragment fragment;

    public VisibleStateTask(ExtentPickerFragment fragment, Continuation<? super VisibleStateTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibleStateTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VisibleStateTask(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Snackbar snackbar = fragment.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        return Unit.INSTANCE;
    }
}
