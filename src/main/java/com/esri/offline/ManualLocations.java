/*
 * Declares three constants, Allow, Warn and Block, with a serializer that maps each one to a
 * lowercase name by ordinal. The descriptor and values() are both indexed by position. Reordering
 * the constants without reordering the addElement calls would change which name each constant
 * reads and writes.
 */
package com.esri.offline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum ManualLocations {
    Allow,
    Warn,
    Block;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<ManualLocations> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ManualLocations> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The name passed here is the descriptor's serial name, and the count 3 matches the
            // three constants.
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.ManualLocations", 3);
            enumDescriptor.addElement("allow", false);
            enumDescriptor.addElement("warn", false);
            enumDescriptor.addElement("block", false);
            descriptor = enumDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public ManualLocations deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Input warn decodes to index 1 and so to Warn.
            return ManualLocations.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ManualLocations value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Block has ordinal 2, so it is written under the third name, block.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public $serializer() {
        }
    }
}
