/*
 * Pairs a spatial reference name with its wkid and provides a kotlinx.serialization serializer for
 * the pair. Serializing writes element 0 (the name) and then element 1 (the wkid). Deserializing
 * loops over element indices and records in a bitmask which of the two it has seen. That mask goes
 * to the constructor, which refuses to build an item missing either field. Equality and hashing
 * both use the two fields.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;


import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SpatialReferenceItem {

    public static final Companion Companion = new Companion();
    public final String spatialReferenceName;
    public final int wkid;

    // Used by the generated serializer; seenMask has one bit per decoded property
    public SpatialReferenceItem(int seenMask, String spatialReferenceName, int wkid) {
        // Bit 0x1 marks the name and bit 0x2 the wkid, and both must be set. A mask of 1 (name
        // only) gives 1 & 3 = 1, which is not 3, so it throws; a mask of 3 passes.
        if (3 != (seenMask & 3)) {
            AppUtils.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction never continues with a missing field.
            throw null;
        }
        this.spatialReferenceName = spatialReferenceName;
        this.wkid = wkid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpatialReferenceItem)) return false;
        final SpatialReferenceItem that = (SpatialReferenceItem) other;
        if (!Intrinsics.areEqual(spatialReferenceName, that.spatialReferenceName)) return false;
        if (wkid != that.wkid) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the name's hash with the wkid using the multiplier 31, covering the same two
        // fields that equals compares.
        int result = spatialReferenceName.hashCode();
        result = 31 * result + Integer.hashCode(wkid);
        return result;
    }

    @Override
    public String toString() {
        return "SpatialReferenceItem(name=" + spatialReferenceName + ", wkid=" + wkid + ")";
    }

    public static final class Companion {

        /**
         * This is the entry point for callers that need the serializer, and it always returns the
         * single $serializer.INSTANCE.
         */
        public final KSerializer<SpatialReferenceItem> serializer() {
            return SpatialReferenceItem.$serializer.INSTANCE;
        }
    }

    /**
     * Holds no state; the private constructor keeps INSTANCE as the only instance.
     */
    public static final class $serializer implements GeneratedSerializer<SpatialReferenceItem> {
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches the descriptor's element indices: 0 is the name string and 1 is
            // the wkid int.
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE
            };
        }

        @Override
        public SpatialReferenceItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result of this call is not used, so elements are always read through
            // decodeElementIndex below.
            input.decodeSequentially();

            boolean done = false;
            String stringValue = null;
            int intValue = 0;
            int maskNumber = 0;

            while (!done) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                    case -1:
                        done = true;
                        break;
                    case 0:
                        // Each case sets its own bit. If an element appears twice, the later value
                        // overwrites the earlier one and the bit stays set.
                        stringValue = input.decodeStringElement(descriptor, 0);
                        maskNumber |= 0x1;
                        break;
                    case 1:
                        intValue = input.decodeIntElement(descriptor, 1);
                        maskNumber |= 0x2;
                        break;
                    default:
                        // Any index other than 0 or 1 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            // A field that never arrived leaves its bit clear and its local at null or 0, so the
            // constructor throws instead of building a partial item.
            return new SpatialReferenceItem(
                    maskNumber,
                    stringValue,
                    intValue
            );
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SpatialReferenceItem value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            final Companion companion = SpatialReferenceItem.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Both elements are written every time because the descriptor marks neither as
            // optional.
            output.encodeStringElement(descriptor, 0, value.spatialReferenceName);
            output.encodeIntElement(descriptor, 1, value.wkid);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer<?>[0];
        }

        private $serializer() {
        }

        static {
            // INSTANCE is assigned before this block in textual order, so it is non-null when
            // passed here; the 2 is the element count.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem", INSTANCE, 2);
            // The serial names are name and wkid, so spatialReferenceName appears as name in the
            // encoded form, and false marks each element as required.
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("wkid", false);
            descriptor = serialDescriptor;
        }

        public static final SerialDescriptor descriptor;
    }

}
