/*
 * Publishes the details value of the held exception to the errorEvent of the StartFragment's view
 * model when invoked.
 */
package com.esri.fieldmaps;

import errors.AppErrors;

public final class StartFragmentErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
    public final Object invoke() {
        // The cast requires an AppErrors.ErrorResult; any other exception throws
        // ClassCastException when invoke runs, not at construction.
        this.fragment.getViewModel().errorEvent.setValue(((AppErrors.ErrorResult) this.exception).details.value);
        return kotlin.Unit.INSTANCE;
    }
}
