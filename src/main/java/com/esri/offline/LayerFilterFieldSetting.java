/*
 * Holds one field's filter switch: a required field name and an optional enabled flag that
 * defaults to false. The nested serializer decodes both elements in any order and records which
 * ones arrived in a bit mask. It passes that mask to the mask-taking constructor, which enforces
 * the required name and fills in the default. Serialization always writes the name and leaves out
 * a false flag unless the format asks for defaults.
 */
package com.esri.offline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


@Serializable
public final class LayerFilterFieldSetting {

    public static final Companion Companion = new Companion();

    /**
     * False whenever the input lacks the flag; see the mask-taking constructor.
     */
    public final boolean isFilteringEnabled;

    public final String name;

    public static final class Companion {
        public final KSerializer<LayerFilterFieldSetting> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LayerFilterFieldSetting> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFilterFieldSetting", INSTANCE, 2);
            // Marked not optional, so input without a name fails in the constructor; the flag
            // below is optional.
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("isFilteringEnabled", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public LayerFilterFieldSetting deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The result is not used: elements are always read by index.
            beginStructure.decodeSequentially();
            boolean isFilteringEnabled = false;
            // Bit 0 records the name and bit 1 records the flag; for example, input holding only
            // the name ends with seenMask 1.
            int seenMask = 0;
            String name = null;
            while (true) {
                // A return of -1 means no elements remain; any index other than 0 or 1 is rejected
                // with UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    break;
                }
                if (decodeElementIndex == 0) {
                    name = beginStructure.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    isFilteringEnabled = beginStructure.decodeBooleanElement(descriptor2, 1);
                    seenMask |= 2;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new LayerFilterFieldSetting(seenMask, name, isFilteringEnabled);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LayerFilterFieldSetting value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Companion companion = LayerFilterFieldSetting.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            beginStructure.encodeStringElement(descriptor2, 0, value.name);
            // Leaving out a false flag loses nothing, because decoding supplies false for a
            // missing flag: a setting with name x and the flag false is written as the name only
            // and reads back equal.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.isFilteringEnabled) {
                beginStructure.encodeBooleanElement(descriptor2, 1, value.isFilteringEnabled);
            }
            beginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public $serializer() {
        }
    }

    public LayerFilterFieldSetting(int seenMask, String name, boolean isFilteringEnabled) {
        // Bit 0 must be set. A missing name goes to throwMissingFields with required mask 1, and
        // the throw null after it stops construction from ever continuing without a name.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // A clear bit 1 means the flag was absent, so the default false is used instead of the
        // value passed in.
        if ((seenMask & 2) == 0) {
            this.isFilteringEnabled = false;
        } else {
            this.isFilteringEnabled = isFilteringEnabled;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerFilterFieldSetting)) {
            return false;
        }
        LayerFilterFieldSetting layerFilterFieldSetting = (LayerFilterFieldSetting) other;
        // Both fields must match, and the name is compared with null-safe equality.
        return Intrinsics.areEqual(this.name, layerFilterFieldSetting.name) && this.isFilteringEnabled == layerFilterFieldSetting.isFilteringEnabled;
    }

    public int hashCode() {
        // Combines the name hash and the flag as name hash times 31 plus 1 or 0; a name whose hash
        // is 97 gives 3008 when enabled and 3007 when not.
        return (this.name.hashCode() * 31) + (this.isFilteringEnabled ? 1 : 0);
    }

    public String toString() {
        return "LayerFilterFieldSetting(name=" + this.name + ", isFilteringEnabled=" + this.isFilteringEnabled + ")";
    }
}
