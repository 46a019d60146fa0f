package com.esri.fieldmaps;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Gives code without a context of its own the application context; FieldMapsApplication sets the
 * provider at start.
 */
public final class ContextHolder {
    public static Function0<? extends Context> contextProvider;

    private ContextHolder() {
    }
}
