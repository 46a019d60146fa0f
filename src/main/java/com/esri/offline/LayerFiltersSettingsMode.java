/*
 * Lists three layer-filter modes and a serializer that writes each one as a lowercase name chosen
 * by its ordinal. Serialize sends value.ordinal() as the descriptor index, and deserialize indexes
 * values() with the decoded position. The constants and the addElement calls must therefore stay
 * in the same order.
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
public enum LayerFiltersSettingsMode {
    /**
     * First constant, so it has ordinal 0 and serial name disabled; LayerFiltersSettings treats it
     * as its default and leaves it out when encoding.
     */
    Disabled,
    All,
    Selected;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<LayerFiltersSettingsMode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LayerFiltersSettingsMode> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.LayerFiltersSettingsMode", 3);
            enumDescriptor.addElement("disabled", false);
            enumDescriptor.addElement("all", false);
            enumDescriptor.addElement("selected", false);
            descriptor = enumDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // No child serializers: an enum is written as a single value, not a structure.
            return new KSerializer[0];
        }

        @Override
        public LayerFiltersSettingsMode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // For input selected, decodeEnum returns 2, and values()[2] is Selected.
            return LayerFiltersSettingsMode.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LayerFiltersSettingsMode value) {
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
