/*
 * Carries a single flag, whether attachments are downloaded, as an immutable serializable value.
 * Built directly, the flag defaults to true. The serializer reads the one boolean element, records
 * it in bit 0x1 of a mask, and the mask constructor rejects input without it. Equality, hashing
 * and the text form depend on the flag alone.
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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OfflineReadOnlyLayerOptions {
    public static final Companion Companion = new Companion();
    public final boolean downloadAttachments;

    public OfflineReadOnlyLayerOptions() {
        // Only direct construction gets this true default; the serial form has none, so decoding
        // needs the flag to be present.
        downloadAttachments = true;
    }

    // Used by the serializer; the bits of "seen" mark which properties were read
    public OfflineReadOnlyLayerOptions(int seen, boolean downloadAttachments) {
        // The single element is required: input without downloadAttachments leaves the mask at 0,
        // and 0 & 1 = 0 is not 1, so a missing-field exception is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.downloadAttachments = downloadAttachments;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfflineReadOnlyLayerOptions)) {
            return false;
        }
        OfflineReadOnlyLayerOptions options = (OfflineReadOnlyLayerOptions) o;
        return downloadAttachments == options.downloadAttachments;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, consistent with equals, which compares only the flag.
        int downloadAttachments = this.downloadAttachments ? 1 : 0;
        return downloadAttachments != 0 ? 1 : downloadAttachments;
    }

    @Override
    public final String toString() {
        return "OfflineReadOnlyLayerOptions(downloadAttachments=" + downloadAttachments + ")";
    }

    public static final class Companion {
        public final KSerializer<OfflineReadOnlyLayerOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineReadOnlyLayerOptions> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineReadOnlyLayerOptions", INSTANCE, 1);
            // false marks the element as not optional, which matches the required bit checked in
            // the mask constructor.
            generatedDescriptor.addElement("downloadAttachments", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public OfflineReadOnlyLayerOptions deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            int reading = 1;
            int seen = 0;
            // This is only a placeholder until the element is read; if it never is, the
            // constructor throws before this false can be used.
            boolean downloadAttachments = false;
            while (reading != 0) {
                // -1 ends the loop, index 0 is the flag, and any other index raises
                // UnknownFieldException. A repeated key leaves the last value read.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    downloadAttachments = input.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new OfflineReadOnlyLayerOptions(seen, downloadAttachments);
        }

        @Override
        public void serialize(Encoder encoder, OfflineReadOnlyLayerOptions value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = OfflineReadOnlyLayerOptions.Companion;
            // The flag is always written, even when true, because the element has no default to
            // fall back on.
            output.encodeBooleanElement(descriptor, 0, value.downloadAttachments);
            output.endStructure(descriptor);
        }

        public $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // A single entry at index 0, matching the one descriptor element.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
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
