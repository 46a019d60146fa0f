/*
 * Holds a single reference basemap name and converts it to and from a one-key structure through a
 * nested kotlinx.serialization serializer. deserialize reads the referenceBasemapName key, sets
 * bit 1 of a mask when it appears, and passes the value and the mask to the constructor, which
 * rejects input lacking the key. The key is required but its value may be null, so equals and
 * hashCode both handle a null name.
 */
package com.esri.offline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;



import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class OfflineBasemap {
    public static final Companion Companion = new Companion();
    public final String referenceBasemapName;

    // Bit 1 of i marks that the field was present in the decoded input; it is required.
    public OfflineBasemap(int i, String str) {
        // With one field the mask is 0 or 1; 0 means the key never appeared, and construction
        // fails with a missing-field error naming referenceBasemapName.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.referenceBasemapName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineBasemap)) {
            return false;
        }
        return Intrinsics.areEqual(this.referenceBasemapName, ((OfflineBasemap) obj).referenceBasemapName);
    }

    @Override
    public final int hashCode() {
        String str = this.referenceBasemapName;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OfflineBasemap(referenceBasemapFilename=").append(this.referenceBasemapName).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<OfflineBasemap> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineBasemap> {
        /**
         * INSTANCE is initialized in its field declaration, which runs before the static block, so
         * the descriptor below receives a non-null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineBasemap", INSTANCE, 1);
            // false makes the key required, even though its value is nullable.
            pluginGeneratedSerialDescriptor.addElement("referenceBasemapName", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public OfflineBasemap deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            compositeDecoderBeginStructure.decodeSequentially();
            String str = null;
            boolean z = true;
            int i = 0;
            // The loop ends at -1; index 0 is the only known key, and any other index throws
            // UnknownFieldException.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // Decoded with a nullable String serializer, so an explicit null value is
                    // accepted and still counts as present; a repeated key overwrites the earlier
                    // value.
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    // Plain assignment is enough instead of OR because there is only one bit.
                    i = 1;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            return new OfflineBasemap(i, str);
        }

        @Override
        public void serialize(Encoder encoder, OfflineBasemap value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // Always handed to the encoder, null included, since decoding requires the key.
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.referenceBasemapName);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A single nullable String serializer, matching index 0 of the descriptor.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
