/*
 * Defines six fix-level constants and a serializer that writes each one under a lowercase serial
 * name chosen by its ordinal. The descriptor built in the static block lists the names in the same
 * order as the constants. Both serialize and deserialize rely on that shared position, so the enum
 * order and the addElement order must change together.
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
public enum FixTypeThreshold {
    Any,
    Autonomous,
    Differential,
    Ppp,
    RtkFloat,
    RtkFixed;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<FixTypeThreshold> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FixTypeThreshold> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element count passed here matches the six constants and the six names added
            // below.
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.FixTypeThreshold", 6);
            enumDescriptor.addElement("any", false);
            enumDescriptor.addElement("autonomous", false);
            enumDescriptor.addElement("differential", false);
            enumDescriptor.addElement("ppp", false);
            // Serial names differ from constant names in case and punctuation: RtkFloat has
            // ordinal 4, so it is written under the fifth name, rtk-float.
            enumDescriptor.addElement("rtk-float", false);
            enumDescriptor.addElement("rtk-fixed", false);
            descriptor = enumDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public FixTypeThreshold deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum returns a position in the descriptor, and that position indexes values()
            // directly; reading rtk-fixed gives index 5, which is RtkFixed.
            return FixTypeThreshold.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, FixTypeThreshold value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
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
