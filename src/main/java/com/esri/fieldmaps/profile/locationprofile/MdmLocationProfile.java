/*
 * Holds a named location profile: a map and a GNSS coordinate system as ints, plus three optional
 * strings for transformation names and a vertical coordinate system. The nested $serializer
 * describes six elements and writes them by index. On reading, it records in a bit mask which
 * indices arrived. The constructor checks that mask for the first three elements and sets every
 * optional field that was not received to null. equals, hashCode and toString cover all six
 * fields.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;


import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class MdmLocationProfile {
    /**
     * serializer() always hands out the single $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final String name;
    public final int mapCoordinateSystem;
    public final int gnssCoordinateSystem;
    /**
     * Optional element: null when it is absent from the input, and left out on output when null
     * unless the encoder asks for defaults.
     */
    public final String horizontalDatumTransformationName;
    public final String verticalCoordinateSystem;
    public final String verticalTransformationName;

    public static final class Companion {
        public final KSerializer<MdmLocationProfile> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MdmLocationProfile> {
        /**
         * Created once in the static block together with descriptor, before any serialize or
         * deserialize call can run.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The 6 must equal the number of addElement calls. The order of those calls fixes
            // indices 0 to 5, which serialize, deserialize and childSerializers all rely on.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.fieldmaps.profile.locationprofile.MdmLocationProfile", serializer, 6);
            // A false flag marks an element as required and true as optional; the three required
            // elements match bits 1, 2 and 4 that the constructor checks.
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("mapCoordinateSystem", false);
            generatedDescriptor.addElement("gnssCoordinateSystem", false);
            generatedDescriptor.addElement("horizontalDatumTransformationName", true);
            generatedDescriptor.addElement("verticalCoordinateSystem", true);
            generatedDescriptor.addElement("verticalTransformationName", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, MdmLocationProfile value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The three required elements are always written, whatever the encoder's default
            // settings.
            output.encodeStringElement(serialDescriptor, 0, value.name);
            output.encodeIntElement(serialDescriptor, 1, value.mapCoordinateSystem);
            output.encodeIntElement(serialDescriptor, 2, value.gnssCoordinateSystem);
            // Optional fields are written only when they hold a value or defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.horizontalDatumTransformationName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.horizontalDatumTransformationName);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.verticalCoordinateSystem != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.verticalCoordinateSystem);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.verticalTransformationName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.verticalTransformationName);
            }
            // Closes the structure opened above; each call to serialize reaches it after the
            // optional checks.
            output.endStructure(serialDescriptor);
        }

        @Override
        public MdmLocationProfile deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Elements are handled in whatever order decodeElementIndex reports them, so input
            // does not have to follow descriptor order.
            input.decodeSequentially();
            String name = null;
            boolean reading = true;
            Object horizontalDatumTransformationName = null;
            Object verticalCoordinateSystem = null;
            Object verticalTransformationName = null;
            int gnssCoordinateSystem = 0;
            // Bit i of seen marks element i as read. Name, map and GNSS give 1|2|4 = 7, and adding
            // the horizontal transformation name gives 15.
            int seen = 0;
            int mapCoordinateSystem = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // An index of -1 ends the loop: continue re-tests reading, which is now false.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // A repeated index overwrites the earlier value and simply sets its bit
                        // again.
                        name = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        mapCoordinateSystem = input.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        gnssCoordinateSystem = input.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The value read so far is passed as the previous value, in case the
                        // element appears more than once.
                        horizontalDatumTransformationName = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, horizontalDatumTransformationName);
                        seen |= 8;
                        break;
                    case 4:
                        verticalCoordinateSystem = input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, verticalCoordinateSystem);
                        seen |= 16;
                        break;
                    case 5:
                        verticalTransformationName = input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, verticalTransformationName);
                        seen |= 32;
                        break;
                    default:
                        // Any other index stops decoding with UnknownFieldException carrying that
                        // index.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Decoded values always go through the mask-checking constructor, never straight into
            // the fields.
            return new MdmLocationProfile(seen, name, mapCoordinateSystem, gnssCoordinateSystem, (String) horizontalDatumTransformationName, (String) verticalCoordinateSystem, (String) verticalTransformationName);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor: a string, two ints, then three nullable strings
            // for the optional elements.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares all six fields; the strings are compared with Intrinsics.areEqual, so
        // two nulls count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MdmLocationProfile)) {
            return false;
        }
        MdmLocationProfile mdmLocationProfile = (MdmLocationProfile) obj;
        return Intrinsics.areEqual(this.name, mdmLocationProfile.name) && this.mapCoordinateSystem == mdmLocationProfile.mapCoordinateSystem && this.gnssCoordinateSystem == mdmLocationProfile.gnssCoordinateSystem && Intrinsics.areEqual(this.horizontalDatumTransformationName, mdmLocationProfile.horizontalDatumTransformationName) && Intrinsics.areEqual(this.verticalCoordinateSystem, mdmLocationProfile.verticalCoordinateSystem) && Intrinsics.areEqual(this.verticalTransformationName, mdmLocationProfile.verticalTransformationName);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with the multiply-by-31 scheme, and a null
        // optional string adds 0. It uses the same fields as equals, so equal profiles hash alike.
        int result = ((((((this.name.hashCode() * 31) + Integer.hashCode(this.mapCoordinateSystem)) * 31) + Integer.hashCode(this.gnssCoordinateSystem)) * 31) + (this.horizontalDatumTransformationName == null ? 0 : this.horizontalDatumTransformationName.hashCode())) * 31;
        String vertical = this.verticalCoordinateSystem;
        int combined = (result + (vertical == null ? 0 : vertical.hashCode())) * 31;
        String transformation = this.verticalTransformationName;
        return combined + (transformation != null ? transformation.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MdmLocationProfile(name=" + this.name + ", mapCoordinateSystem=" + this.mapCoordinateSystem + ", gnssCoordinateSystem=" + this.gnssCoordinateSystem + ", horizontalDatumTransformationName=" + this.horizontalDatumTransformationName + ", verticalCoordinateSystem=" + this.verticalCoordinateSystem + ", verticalTransformationName=" + this.verticalTransformationName + ")";
    }

    /**
     * deserialize calls this with the mask it built and the raw decoded values. Example: seen = 11
     * (1+2+8) gives 11 & 7 = 3, so AppUtils.throwMissingFields receives 11, 7 and the descriptor,
     * because the GNSS bit 4 is missing.
     */
    public MdmLocationProfile(int seen, String name, int mapCoordinateSystem, int gnssCoordinateSystem, String horizontalDatumTransformationName, String verticalCoordinateSystem, String verticalTransformationName) {
        // The low three bits mark the required fields
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.mapCoordinateSystem = mapCoordinateSystem;
        this.gnssCoordinateSystem = gnssCoordinateSystem;
        // An optional argument is kept only when its bit is set; with seen = 7 all three optional
        // fields end up null, whatever was passed for them.
        if ((seen & 8) == 0) {
            this.horizontalDatumTransformationName = null;
        } else {
            this.horizontalDatumTransformationName = horizontalDatumTransformationName;
        }
        if ((seen & 16) == 0) {
            this.verticalCoordinateSystem = null;
        } else {
            this.verticalCoordinateSystem = verticalCoordinateSystem;
        }
        if ((seen & 32) == 0) {
            this.verticalTransformationName = null;
        } else {
            this.verticalTransformationName = verticalTransformationName;
        }
    }
}
