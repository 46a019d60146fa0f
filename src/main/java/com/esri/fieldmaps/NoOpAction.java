/*
 * Zero-argument function that does nothing but return Unit; callers can share the single static
 * instance instead of allocating new ones.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override // yd.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
