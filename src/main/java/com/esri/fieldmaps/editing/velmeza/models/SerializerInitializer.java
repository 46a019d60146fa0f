package com.esri.fieldmaps.editing.velmeza.models;

import app.velmeza.VelmeZaRelationshipSerializer;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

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
    public final SealedClassSerializer invoke() {
        // The class array and the serializer array are matched by position: field, group,
        // relationship. Relationships use VelmeZaRelationshipSerializer, and a subclass
        // missing here cannot be serialized.
        return new SealedClassSerializer("com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement", Reflection.getOrCreateKotlinClass(VelmeZaElement.class), new KClass[]{Reflection.getOrCreateKotlinClass(VelmeZaField.class), Reflection.getOrCreateKotlinClass(VelmeZaGroup.class), Reflection.getOrCreateKotlinClass(VelmeZaRelationship.class)}, new KSerializer[]{VelmeZaField.Companion.serializer(), VelmeZaGroup.Companion.serializer(), new VelmeZaRelationshipSerializer()}, new Annotation[0]);
    }
}
