package com.esri.fieldmaps.editing.velmeza.models;

import app.velmeza.VelmeZaRelationshipSerializer;

import fe.b_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import le.h_2;

import yd.a_2;

import zd.k_2;
import zd.y_2;

/**
 * Builds the serializer that dispatches VelmeZaElement to its subclasses.
 */
public final class SerializerInitializer extends k_2 implements a_2 {
    public static final SerializerInitializer INSTANCE = new SerializerInitializer();

    public SerializerInitializer() {
        super(0);
    }

    @Override
    public final h_2 s() {
        // The class array and the serializer array are matched by position: field, group,
        // relationship. Relationships use VelmeZaRelationshipSerializer, and a subclass
        // missing here cannot be serialized.
        return new h_2("com.esri.fieldmaps.editing.velmeza.models.VelmeZaElement", y_2.a(VelmeZaElement.class), new b_2[]{y_2.a(VelmeZaField.class), y_2.a(VelmeZaGroup.class), y_2.a(VelmeZaRelationship.class)}, new KSerializer[]{VelmeZaField.$serializer.INSTANCE, VelmeZaGroup.$serializer.INSTANCE, new VelmeZaRelationshipSerializer()}, new Annotation[0]);
    }
}
