package com.esri.fieldmaps;

import app.map.support.HandlerResult;

/**
 * Dismissing the dialog settles result the same way as Cancel, with CANCEL. A null result is
 * skipped.
 */
public final class DismissUploadAction
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> result;

    public DismissUploadAction(kotlinx.coroutines.CompletableDeferred<HandlerResult> result) {
        super(0);
        this.result = result;
    }

    @Override // yd.a_2
    public final Object invoke() {
        kotlinx.coroutines.CompletableDeferred<HandlerResult> pendingResult =
                this.result;
        if (pendingResult != null) {
            pendingResult.complete(HandlerResult.CANCEL);
        }

        return kotlin.Unit.INSTANCE;
    }
}
