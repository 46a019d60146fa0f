package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The sign-in error dialog's negative button when no branch chose another action: the dialog closes, nothing else.
 */
public final class DefaultNegativeAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultNegativeAction INSTANCE = new DefaultNegativeAction();

    private DefaultNegativeAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
