package com.esri.fieldmaps;

import errors.AppErrors;

/**
 * Posts the error details to the start view model. The exception must be an AppErrors.ErrorResult,
 * or the cast throws ClassCastException.
 */
public final class StartFragmentErrorHandler extends zd.k_2 implements yd.a_2 {
    public final StartFragment fragment;
    public final Exception exception;

    public StartFragmentErrorHandler(
            StartFragment startFragment,
            Exception exc) {
        super(0);
        this.fragment = startFragment;
        this.exception = exc;
    }

    @Override // yd.a_2
    public final Object s() {
        this.fragment.getViewModel().errorEvent.k(((AppErrors.ErrorResult) this.exception).details.value);
        return od.q_2.a;
    }
}
