/*
 * Lists five photo sizes and converts each one to and from its serial position. On encode the
 * serializer writes a constant's ordinal, and on decode it indexes values() with the position the
 * decoder returns. The order of the constants here and of the addElement calls below must
 * therefore stay the same.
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

/**
 * Size of a photo; serialized by ordinal under the lower-case names below.
 */
@Serializable
public enum PhotoSize {
    Actual,
    ExtraLarge,
    Large,
    Medium,
    Small;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<PhotoSize> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PhotoSize> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // "extra large" contains a space, so a format that encodes by name writes ExtraLarge
            // under that spaced string.
            PluginGeneratedSerialDescriptor generatedDescriptor = new EnumDescriptor("com.esri.offline.PhotoSize", 5);
            generatedDescriptor.addElement("actual", false);
            generatedDescriptor.addElement("extra large", false);
            generatedDescriptor.addElement("large", false);
            generatedDescriptor.addElement("medium", false);
            generatedDescriptor.addElement("small", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public PhotoSize deserialize(Decoder decoder) {
            // decodeEnum returns the index of the matched element; for example, "medium" gives 3,
            // and values()[3] is Medium.
            return PhotoSize.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, PhotoSize value) {
            // Reordering the constants would change which stored values decode to which size.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        public $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns an empty array because the enum has no elements of its own to encode.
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
