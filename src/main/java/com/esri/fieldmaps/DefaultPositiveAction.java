package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The sign-in error dialog's positive button when no branch chose another action: the dialog closes, nothing else.
 */
public final class DefaultPositiveAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultPositiveAction INSTANCE = new DefaultPositiveAction();

    private DefaultPositiveAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
