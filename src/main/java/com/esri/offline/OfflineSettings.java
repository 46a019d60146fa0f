/*
 * Wraps an optional scale-range setting for downloads in an immutable serializable value. The
 * no-argument constructor leaves the setting null, and so does the decoder when the element is
 * absent. The serializer reads and writes the setting through AllowableDownloadScaleRangeSettings'
 * own serializer and marks a read in bit 0x1 of a mask. Equality, hashing and the text form depend
 * on that one field.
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

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class OfflineSettings {
    public static final Companion Companion = new Companion();
    public final AllowableDownloadScaleRangeSettings allowableDownloadMapScaleRange;

    public OfflineSettings() {
        // Null means no scale-range setting is given.
        allowableDownloadMapScaleRange = null;
    }

    // Used by the serializer; the bits of "seen" mark which properties were read
    public OfflineSettings(int seen, AllowableDownloadScaleRangeSettings allowableDownloadMapScaleRange) {
        // No element is required, so the required mask is 0 and this check cannot throw for any
        // seen value.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // If bit 0x1 is clear the element was absent and the field becomes null; if it is set, the
        // decoded value is kept, and that value may itself be null.
        if ((seen & 1) == 0) {
            this.allowableDownloadMapScaleRange = null;
        } else {
            this.allowableDownloadMapScaleRange = allowableDownloadMapScaleRange;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfflineSettings)) {
            return false;
        }
        OfflineSettings settings = (OfflineSettings) o;
        // The comparison is null-safe, so two settings without a range are equal.
        if (!Intrinsics.areEqual(allowableDownloadMapScaleRange, settings.allowableDownloadMapScaleRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AllowableDownloadScaleRangeSettings allowableDownloadMapScaleRange = this.allowableDownloadMapScaleRange;
        // Returns 0 for null and otherwise the nested value's hash, consistent with equals.
        return allowableDownloadMapScaleRange == null ? 0 : allowableDownloadMapScaleRange.hashCode();
    }

    @Override
    public final String toString() {
        return "OfflineSettings(allowableDownloadMapScaleRange=" + allowableDownloadMapScaleRange + ")";
    }

    public static final class Companion {
        public final KSerializer<OfflineSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineSettings> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineSettings", INSTANCE, 1);
            // true marks the element optional, which is why the mask constructor requires no bits.
            generatedDescriptor.addElement("allowableDownloadMapScaleRange", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public OfflineSettings deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            int reading = 1;
            Object scaleRange = null;
            int seen = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // Decoded through the nested type's serializer with null allowed; for a
                    // repeated key the previous value is passed in as the old value.
                    scaleRange = input.decodeNullableSerializableElement(descriptor, 0, AllowableDownloadScaleRangeSettings.Companion.serializer(), scaleRange);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new OfflineSettings(seen, (AllowableDownloadScaleRangeSettings) scaleRange);
        }

        @Override
        public void serialize(Encoder encoder, OfflineSettings value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = OfflineSettings.Companion;
            // shouldEncodeElementDefault reports whether the format wants default values written
            // even when unchanged.
            boolean encodeScaleRange = output.shouldEncodeElementDefault(descriptor, 0);
            AllowableDownloadScaleRangeSettings scaleRange = value.allowableDownloadMapScaleRange;
            // The range is written only when it is non-null or defaults are encoded. With defaults
            // off, a null range is omitted and decodes back to null, so the round trip keeps the
            // value.
            if ((encodeScaleRange || scaleRange != null ? 1 : 0) != 0) {
                output.encodeNullableSerializableElement(descriptor, 0, AllowableDownloadScaleRangeSettings.Companion.serializer(), scaleRange);
            }
            output.endStructure(descriptor);
        }

        public $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Wrapped as nullable because the element accepts null, in the same position as
            // descriptor index 0.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(AllowableDownloadScaleRangeSettings.Companion.serializer())};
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
