package com.esri.fieldmaps.editing.velmeza.models;

import kotlin.Unit;

import qe.d_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Sets two flags on the Json builder. It runs once, when VelmeZaDefinition.json is created.
 */
public final class JsonConfig extends Lambda implements Function1 {

    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        d_2 builder = (d_2) o;
        builder.c = false;
        builder.d = true;
        return Unit.INSTANCE;
    }
}
