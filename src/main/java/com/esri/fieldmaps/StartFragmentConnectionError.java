package com.esri.fieldmaps;

import signin.SignInException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Re-enter action of the sign-in error dialog: puts the URL of the portal that failed back in the
 * start screen's text. The error must be a PortalException.ErrorResult.
 */
public final class StartFragmentConnectionError extends Lambda<Unit> implements Function0<Unit> {
    public final StartFragment fragment;
    public final Exception error;

    public StartFragmentConnectionError(StartFragment fragment, Exception error) {
        super(0);
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().getStatusText().setValue(((SignInException.ErrorResult) this.error).getDescriptor().url);
        return Unit.INSTANCE;
    }
}
