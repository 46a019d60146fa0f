package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The OK of the no-internet sign-in error: the dialog closes, nothing else.
 */
public final class NoInternetAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoInternetAction INSTANCE = new NoInternetAction();

    private NoInternetAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
