/*
 * Pairs a long hash with its GNSSMetadata and makes the pair serializable with
 * kotlinx.serialization as a two-field structure. The nested serializer writes hash and then
 * metadata by element index. It reads them back in whatever order the decoder gives, tracking
 * which ones arrived in a bit mask that the decoding constructor checks. Companion.fromHash builds
 * an instance when only the hash is known. Equality and hashing cover both fields, so two
 * instances with the same hash but different metadata are unequal.
 */
package com.esri.mapping.tools.location;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;


@Serializable
public final class VertexMetadata {
    public static final Companion Companion = new Companion();
    public final long hash;
    public final GNSSMetadata metadata;

    /**
     * Called by deserialize; seen carries bit 0 for hash and bit 1 for metadata. Example: seen of
     * 1 means metadata was absent; 1 & 3 is 1, not 3, so a missing-field exception is raised that
     * names the descriptor.
     */
    public VertexMetadata(int seen, long hash, GNSSMetadata metadata) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hash = hash;
        this.metadata = metadata;
    }

    public VertexMetadata(long hash, GNSSMetadata metadata) {
        // Rejects a null metadata, so instances built through this constructor always have
        // metadata set.
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.hash = hash;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VertexMetadata)) {
            return false;
        }
        VertexMetadata other = (VertexMetadata) o;
        if (hash != other.hash) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields in the usual 31-multiplier way: hash is weighted first, then
        // metadata's hash is added.
        int result = Long.hashCode(hash) * 31;
        return metadata.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "VertexMetadata(hash=" + hash + ", metadata=" + metadata + ")";
    }

    /** Same as {@link Companion#fromHash(long)}, for callers that name it on the class. */
    public static VertexMetadata fromHash(long hash) {
        return Companion.fromHash(hash);
    }

    public static final class Companion {
        /**
         * Builds an instance from a hash alone, filling metadata with a GNSSMetadata whose
         * position source type is Unknown.
         */
        public static VertexMetadata fromHash(long hash) {
            return new VertexMetadata(hash, new GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown));
        }

        public final KSerializer<VertexMetadata> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VertexMetadata> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares two elements, neither optional, in the order hash then metadata; indices 0
            // and 1 are the ones serialize writes and deserialize matches.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.mapping.tools.location.VertexMetadata", INSTANCE, 2);
            generatedDescriptor.addElement("hash", false);
            generatedDescriptor.addElement("metadata", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public VertexMetadata deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            long hash = 0L;
            GNSSMetadata metadata = null;
            int reading = 1;
            // Bit mask of the fields read so far.
            int seen = 0;
            // Reads element indices until the decoder returns -1, which ends the structure. Index
            // 0 fills hash, index 1 fills metadata, and any other index throws
            // UnknownFieldException. Example: input holding only metadata leaves seen at 2, and
            // the constructor then rejects it.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        metadata = input.decodeSerializableElement(descriptor, 1, GNSSMetadata.Companion.serializer(), metadata);
                        // Each field sets its own bit, so a repeated element only sets the same
                        // bit again and keeps the value from the latest read.
                        seen |= 2;
                        continue;
                    }
                    hash = ((Number) input.decodeSerializableElement(descriptor, 0, LongSerializer.INSTANCE, hash)).longValue();
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // endStructure runs before the constructor's field check, so a missing field is
            // reported only after the whole structure is consumed.
            return new VertexMetadata(seen, hash, metadata);
        }

        @Override
        public void serialize(Encoder encoder, VertexMetadata value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = VertexMetadata.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Both elements are always written, so output from this serializer always passes the
            // decoding field check.
            output.encodeSerializableElement(descriptor, 0, LongSerializer.INSTANCE, value.hash);
            output.encodeSerializableElement(descriptor, 1, GNSSMetadata.Companion.serializer(), value.metadata);
            output.endStructure(descriptor);
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor's element indices: Long for hash, then
            // GNSSMetadata for metadata.
            return new KSerializer[]{LongSerializer.INSTANCE, GNSSMetadata.Companion.serializer()};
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
