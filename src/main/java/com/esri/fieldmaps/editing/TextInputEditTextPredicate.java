/*
 * A one-argument predicate over views that answers true only for TextInputEditText instances. It
 * is shared as a single INSTANCE, which suits filtering the views of a layout.
 */
package com.esri.fieldmaps.editing;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextInputEditTextPredicate extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final TextInputEditTextPredicate INSTANCE = new TextInputEditTextPredicate();
    public TextInputEditTextPredicate() {
        super(1);
    }
    @Override public Boolean invoke(final View it) {
        // A null view throws before the type test, so null is never simply reported as false.
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof TextInputEditText;
    }
}
