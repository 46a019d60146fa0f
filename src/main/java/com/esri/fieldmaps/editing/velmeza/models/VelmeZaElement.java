package com.esri.fieldmaps.editing.velmeza.models;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A form element (field, group or relationship). Its subclasses are serialized through the sealed
 * serializer SerializerInitializer builds (no annotation here: the Kotlin subclasses treat this Java
 * base as a plain superclass).
 */
public abstract class VelmeZaElement {
    /**
     * Built on first use by SerializerInitializer, with LazyThreadSafetyMode.PUBLICATION governing concurrent first
     * calls.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerInitializer.INSTANCE);
    public static final Companion Companion = new Companion();

    public VelmeZaElement() {}

    /** Deserialization constructor. */
    public VelmeZaElement(int seen) {}

    public abstract String getLabel();

    public static final class Companion {
        public final KSerializer<VelmeZaElement> serializer() {
            // The cast only widens the generic type; the same serializer instance is returned
            // every time.
            return (KSerializer<VelmeZaElement>) (KSerializer) VelmeZaElement.serializerLazy.getValue();
        }
    }
}
