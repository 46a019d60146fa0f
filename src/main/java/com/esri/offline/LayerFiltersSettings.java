/*
 * Holds the overall layer-filter configuration: a mode that defaults to Disabled, and a map from
 * string keys to each layer's LayerFilterSettings that defaults to an empty map. The nested
 * serializer decodes both optional elements in any order and records which ones arrived as bits 0
 * and 1 of a mask. It hands the mask to the mask-taking constructor, which fills in defaults for
 * anything absent. Encoding writes each element only when it differs from its default or when the
 * format or SerializerUtil asks for defaults, so a default object can serialize as an empty
 * structure and still decode equal.
 */
package com.esri.offline;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.MapsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.settings2.SerializerUtil;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


@Serializable
public final class LayerFiltersSettings {

    public static final Companion Companion = new Companion();

    public final LayerFiltersSettingsMode mode;

    /**
     * Decoded through a LinkedHashMapSerializer, so entries come back in the order they appear in
     * the input.
     */
    public final Map<String, LayerFilterSettings> layers;

    public static final class Companion {
        public final KSerializer<LayerFiltersSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LayerFiltersSettings> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFiltersSettings", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("mode", true);
            pluginGeneratedSerialDescriptor.addElement("layers", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is the mode enum's serializer and index 1 is the string-keyed map of
            // per-layer settings, matching the element order declared above.
            return new KSerializer[]{LayerFiltersSettingsMode.$serializer.INSTANCE, new LinkedHashMapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE)};
        }

        @Override
        public LayerFiltersSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The result is not used: elements are always read by index.
            beginStructure.decodeSequentially();
            boolean reading = true;
            int seenMask = 0;
            Object mode = null;
            Object layers = null;
            while (reading) {
                // Indexes follow the descriptor: 0 is mode, 1 is layers, -1 ends the loop, and
                // anything else throws UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    mode = beginStructure.decodeSerializableElement(descriptor2, 0, LayerFiltersSettingsMode.$serializer.INSTANCE, mode);
                    seenMask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // Each map value is decoded by the LayerFilterSettings serializer, so a layer
                    // entry without fields becomes an empty list there.
                    layers = beginStructure.decodeSerializableElement(descriptor2, 1, new LinkedHashMapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE), layers);
                    seenMask |= 2;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new LayerFiltersSettings(seenMask, (LayerFiltersSettingsMode) mode, (Map<String, LayerFilterSettings>) layers);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LayerFiltersSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Companion companion = LayerFiltersSettings.Companion;
            boolean encodeDefault = SerializerUtil.shouldEncodeElement(beginStructure, "output", descriptor2, "serialDesc", descriptor2, 0);
            // Mode is skipped when it is Disabled, which is the value the constructor restores
            // when bit 0 is absent; for example, mode Selected with no layers writes only mode, as
            // selected.
            if (encodeDefault || value.mode != LayerFiltersSettingsMode.Disabled) {
                beginStructure.encodeSerializableElement(descriptor2, 0, LayerFiltersSettingsMode.$serializer.INSTANCE, value.mode);
            }
            // Layers use the format's own default check rather than SerializerUtil, and they are
            // left out when equal to EmptyMap.INSTANCE.
            if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(value.layers, MapsKt.emptyMap())) {
                beginStructure.encodeSerializableElement(descriptor2, 1, new LinkedHashMapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE), value.layers);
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

    public LayerFiltersSettings() {
        this(null);
    }

    /**
     * Always builds the default state: Disabled mode and EmptyMap.INSTANCE for layers.
     */
    public LayerFiltersSettings(Object obj) {
        LayerFiltersSettingsMode mode = LayerFiltersSettingsMode.Disabled;
        Map layers = MapsKt.emptyMap();
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.layers = layers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerFiltersSettings)) {
            return false;
        }
        LayerFiltersSettings layerFiltersSettings = (LayerFiltersSettings) other;
        return this.mode == layerFiltersSettings.mode && Intrinsics.areEqual(this.layers, layerFiltersSettings.layers);
    }

    public int hashCode() {
        // Enum hashCode is identity-based, so this value can differ between runs even for equal
        // settings; equality itself compares mode by reference and layers by map equality.
        return (this.mode.hashCode() * 31) + this.layers.hashCode();
    }

    public String toString() {
        return "LayerFiltersSettings(mode=" + this.mode + ", layers=" + this.layers + ")";
    }

    public LayerFiltersSettings(int seenMask, LayerFiltersSettingsMode layerFiltersSettingsMode, Map map) {
        // Neither element is required, since masking with 0 always gives 0 and the
        // throwMissingFields branch is never taken.
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit falls back to the default; input that holds only layers gives seenMask 2, so
        // mode becomes Disabled and the decoded map is kept.
        this.mode = (seenMask & 1) == 0 ? LayerFiltersSettingsMode.Disabled : layerFiltersSettingsMode;
        if ((seenMask & 2) == 0) {
            this.layers = MapsKt.emptyMap();
        } else {
            this.layers = map;
        }
    }
}
