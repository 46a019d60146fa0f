/*
 * Holds the list of per-field filter settings for one layer and defaults to an empty list. The
 * nested serializer reads and writes the list through an ArrayListSerializer of
 * LayerFilterFieldSetting, so each entry goes through that class's own serializer and its
 * required-name check. Decoding sets bit 0 of a mask when the list appears, and the mask-taking
 * constructor substitutes the empty list when it did not. Encoding skips an empty list unless the
 * format or SerializerUtil asks for it.
 */
package com.esri.offline;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import app.settings2.SerializerUtil;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


@Serializable
public final class LayerFilterSettings {

    public static final Companion Companion = new Companion();

    /**
     * The constructors shown never leave this null: absent input and the no-argument constructor
     * both give EmptyList.INSTANCE.
     */
    public final List<LayerFilterFieldSetting> fields;

    public static final class Companion {
        public final KSerializer<LayerFilterSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LayerFilterSettings> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFilterSettings", INSTANCE, 1);
            // Optional, so an empty structure decodes to a settings object with no fields.
            pluginGeneratedSerialDescriptor.addElement("fields", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer(LayerFilterFieldSetting.$serializer.INSTANCE)};
        }

        @Override
        public LayerFilterSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            // The result is not used: elements are always read by index.
            beginStructure.decodeSequentially();
            boolean reading = true;
            int seenMask = 0;
            Object fields = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else {
                    // Only index 0 exists; any other index throws UnknownFieldException before
                    // anything is stored.
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // The value decoded so far is passed back in as the previous value, so a
                    // repeated fields key reaches the decoder together with the earlier list.
                    fields = beginStructure.decodeSerializableElement(descriptor2, 0, new ArrayListSerializer(LayerFilterFieldSetting.$serializer.INSTANCE), fields);
                    seenMask |= 1;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new LayerFilterSettings(seenMask, (List<LayerFilterFieldSetting>) fields);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, LayerFilterSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            Companion companion = LayerFilterSettings.Companion;
            // A true result here forces the list to be written even when it is empty.
            boolean encodeDefault = SerializerUtil.shouldEncodeElement(beginStructure, "output", descriptor2, "serialDesc", descriptor2, 0);
            // Otherwise only a list unequal to EmptyList.INSTANCE is written. Leaving it out loses
            // nothing, because decoding with bit 0 clear restores EmptyList.INSTANCE.
            if (encodeDefault || !Intrinsics.areEqual(value.fields, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(descriptor2, 0, new ArrayListSerializer(LayerFilterFieldSetting.$serializer.INSTANCE), value.fields);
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

    public LayerFilterSettings() {
        this.fields = EmptyList.INSTANCE;
    }

    public LayerFilterSettings(int seenMask, List list) {
        // No element is required: masking with 0 always gives 0, so this branch is never taken and
        // the missing-field path cannot fire.
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // For input with no fields key, seenMask stays 0, so the list argument, still null, is
        // ignored and the empty list is used.
        if ((seenMask & 1) == 0) {
            this.fields = EmptyList.INSTANCE;
        } else {
            this.fields = list;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LayerFilterSettings) && Intrinsics.areEqual(this.fields, ((LayerFilterSettings) other).fields);
    }

    public int hashCode() {
        return this.fields.hashCode();
    }

    public String toString() {
        return "LayerFilterSettings(fields=" + this.fields + ")";
    }
}
