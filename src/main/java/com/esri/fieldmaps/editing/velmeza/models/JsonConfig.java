package com.esri.fieldmaps.editing.velmeza.models;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Leaves defaults out of the output and skips keys the models do not know. It runs once, when VelmeZaDefinition.json is created.
 */
public final class JsonConfig extends Lambda implements Function1 {

    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        builder.setEncodeDefaults(false);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
