package com.esri.fieldmaps;

import app.map.support.HandlerResult;

/**
 * Dismissing the dialog settles result the same way as Cancel, with CANCEL. A null result is
 * skipped.
 */
public final class DismissUploadAction
        extends zd.k_2 implements yd.a_2 {
    public final kotlinx.coroutines.q_2<HandlerResult> result;

    public DismissUploadAction(kotlinx.coroutines.q_2<HandlerResult> result) {
        super(0);
        this.result = result;
    }

    @Override // yd.a_2
    public final Object s() {
        kotlinx.coroutines.q_2<HandlerResult> pendingResult =
                this.result;
        if (pendingResult != null) {
            pendingResult.J(HandlerResult.CANCEL);
        }

        return od.q_2.a;
    }
}
