/*
 * Callback that completes the held deferred with HandlerResult.CANCEL when run, so whatever awaits
 * that deferred resumes with the cancel answer.
 */
package com.esri.fieldmaps;

import app.map.support.HandlerResult;

public final class CancelUploadAction
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> result;

    public CancelUploadAction(kotlinx.coroutines.CompletableDeferred<HandlerResult> result) {
        super(0);
        this.result = result;
    }

    @Override // yd.a_2
    public final Object invoke() {
        kotlinx.coroutines.CompletableDeferred<HandlerResult> pendingResult =
                this.result;
        // A null deferred is skipped, and completing one that already holds a value leaves that
        // value unchanged.
        if (pendingResult != null) {
            pendingResult.complete(HandlerResult.CANCEL);
        }

        return kotlin.Unit.INSTANCE;
    }
}
