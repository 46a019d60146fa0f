/*
 * Defines two streaming modes and a generated serializer that converts them to and from their
 * position. Encoding writes the ordinal, and decoding indexes values() with the returned position,
 * so the order of the constants and the order of the descriptor elements must match.
 */
package com.esri.offline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

// Streaming mode; serialized by ordinal under the lower-case names below.
@Serializable
public enum StreamingMode {
    Distance,
    Time;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<StreamingMode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<StreamingMode> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two elements in the same order as the constants: "distance" at index 0 and "time" at
            // index 1.
            PluginGeneratedSerialDescriptor generatedDescriptor = new EnumDescriptor("com.esri.offline.StreamingMode", 2);
            generatedDescriptor.addElement("distance", false);
            generatedDescriptor.addElement("time", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public StreamingMode deserialize(Decoder decoder) {
            // For example, decoding "time" gives index 1, and values()[1] is Time.
            return StreamingMode.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, StreamingMode value) {
            // Distance is written as 0 and Time as 1; reordering the constants would change what
            // stored values decode to.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        public $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
