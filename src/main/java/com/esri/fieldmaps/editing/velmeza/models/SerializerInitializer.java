package com.esri.fieldmaps.editing.velmeza.models;

import app.velmeza.VelmeZaRelationshipSerializer;

import fe.b_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import le.h_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the serializer that dispatches VelmeZaElement to its subclasses.
 */
public final class SerializerInitializer extends Lambda implements Function0 {
    public static final SerializerInitializer INSTANCE = new SerializerInitializer();

    public SerializerInitializer() {
        super(0);
    }

    @Override
    public final h_2 invoke() {
        // The class array and the serializer array are matched by position: field, group,
        // relationship. Relationships use VelmeZaRelationshipSerializer, and a subclass
        // missing here cannot be serialized.
        return new h_2("com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement", Reflection.getOrCreateKotlinClass(VelmeZaElement.class), new b_2[]{Reflection.getOrCreateKotlinClass(VelmeZaField.class), Reflection.getOrCreateKotlinClass(VelmeZaGroup.class), Reflection.getOrCreateKotlinClass(VelmeZaRelationship.class)}, new KSerializer[]{VelmeZaField.$serializer.INSTANCE, VelmeZaGroup.$serializer.INSTANCE, new VelmeZaRelationshipSerializer()}, new Annotation[0]);
    }
}
