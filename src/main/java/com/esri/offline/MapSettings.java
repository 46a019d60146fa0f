/*
 * Holds the settings of one map as five values and converts them to and from JSON through a
 * kotlinx.serialization serializer nested in the class. Decoding goes through
 * $serializer.deserialize, which records in a bit mask which keys it met and passes the values and
 * the mask to the mask-taking constructor. That constructor rejects input lacking version or
 * collection and fills absent optional values with defaults. saveToFile runs the opposite path,
 * encoding this instance with the default Json configuration and writing it into a fixed file name
 * inside the given folder.
 */
package com.esri.offline;

import kotlinx.serialization.SerializersKt;


import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import logging.Logger;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class MapSettings {
    /**
     * Static entry point, so callers can write MapSettings.Companion.serializer() to reach the
     * shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String version;
    public final CollectionSettings collection;
    /**
     * offline and tracking are null when their keys were absent from decoded input; for
     * layerFilters the decoding constructor substitutes a default instead.
     */
    public final OfflineSettings offline;
    public final TrackingSettings tracking;
    public final LayerFiltersSettings layerFilters;

    // Each bit of i marks a field that was present in the decoded input; version and collection are required.
    public MapSettings(int i, String str, CollectionSettings collectionSettings, OfflineSettings offlineSettings, TrackingSettings trackingSettings, LayerFiltersSettings layerFiltersSettings) {
        // Bits 1 and 2 stand for version and collection. Example: input carrying version,
        // collection and tracking gives i = 1|2|8 = 11, and 11 & 3 = 3 passes; input with only
        // version gives i = 1, 1 & 3 = 1, and construction stops here.
        if (3 != (i & 3)) {
            // Reports the mask against the required bits 3 so the descriptor can name the missing
            // keys; this call throws, so the following throw only closes the branch for Java's
            // flow rules.
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = str;
        this.collection = collectionSettings;
        // Bit 4 is offline; without it the parameter is ignored and the field is null.
        if ((i & 4) == 0) {
            this.offline = null;
        } else {
            this.offline = offlineSettings;
        }
        if ((i & 8) == 0) {
            this.tracking = null;
        } else {
            this.tracking = trackingSettings;
        }
        // Bit 16 is layerFilters; when the key is absent a fresh LayerFiltersSettings(null) is
        // used, the same value serialize compares against before omitting the key, so an omitted
        // key decodes back to an equal object.
        if ((i & 16) == 0) {
            this.layerFilters = new LayerFiltersSettings(null);
        } else {
            this.layerFilters = layerFiltersSettings;
        }
    }

    /**
     * Takes a folder, not the target file: the null check labels the parameter folder, and the
     * JSON goes to field-maps-settings.json inside it. Any exception from encoding or writing is
     * caught and only logged at Debug level, so the caller cannot tell whether the file was
     * written.
     */
    public final void saveToFile(File file) {
        Intrinsics.checkNotNullParameter(file, "folder");
        try {
            File resolve = FilesKt.resolve(file, "field-maps-settings.json");
            Json jsonCodec = Json.Default;
            // Looks up the MapSettings serializer by type from the codec's serializers module and
            // writes the text as UTF-8, replacing any existing content. Json.Default does not
            // encode defaults, so null offline and tracking and a default layerFilters are left
            // out of the file.
            FilesKt.writeText(resolve, jsonCodec.encodeToString(SerializersKt.serializer(jsonCodec.getSerializersModule(), Reflection.typeOf(MapSettings.class)), this), Charsets.UTF_8);
        } catch (Exception e) {
            Logger.log("Failed to serialize map settings", Logger.LogCategory.Debug);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapSettings)) {
            return false;
        }
        MapSettings mapSettings = (MapSettings) obj;
        // Intrinsics.areEqual is null-safe, so two null offline or tracking values compare equal;
        // each nested settings type's own equals decides the rest.
        if (!Intrinsics.areEqual(this.version, mapSettings.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collection, mapSettings.collection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offline, mapSettings.offline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracking, mapSettings.tracking)) {
            return false;
        }
        return Intrinsics.areEqual(this.layerFilters, mapSettings.layerFilters);
    }

    @Override
    public final int hashCode() {
        // Null optional fields contribute 0. Example: with version hash v, collection hash c, both
        // optional fields null and layerFilters hash f, the result is (v*31 + c)*31*31*31 + f.
        // version and collection are dereferenced directly, so both must be non-null.
        int iHashCode = ((this.version.hashCode() * 31) + this.collection.hashCode()) * 31;
        OfflineSettings offlineSettings = this.offline;
        int iHashCode2 = (iHashCode + (offlineSettings == null ? 0 : offlineSettings.hashCode())) * 31;
        TrackingSettings trackingSettings = this.tracking;
        return ((iHashCode2 + (trackingSettings != null ? trackingSettings.hashCode() : 0)) * 31) + this.layerFilters.hashCode();
    }

    @Override
    public final String toString() {
        return "MapSettings(version=" + this.version + ", collection=" + this.collection + ", offline=" + this.offline + ", tracking=" + this.tracking + ", layerFilters=" + this.layerFilters + ")";
    }

    public static final class Companion {
        public final KSerializer<MapSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer shared by Companion.serializer() and the JSON codec; deserialize, serialize and
     * childSerializers all rely on the descriptor's index order for the five keys.
     */
    public static final class $serializer implements GeneratedSerializer<MapSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor keeps a
            // reference to this serializer.
            $serializer mapSettingsSerializer = new $serializer();
            INSTANCE = mapSettingsSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.MapSettings", mapSettingsSerializer, 5);
            pluginGeneratedSerialDescriptor.addElement("version", false);
            pluginGeneratedSerialDescriptor.addElement("collection", false);
            // The true flag marks offline, tracking and layerFilters as optional keys, matching
            // the defaults the decoding constructor fills in.
            pluginGeneratedSerialDescriptor.addElement("offline", true);
            pluginGeneratedSerialDescriptor.addElement("tracking", true);
            pluginGeneratedSerialDescriptor.addElement("layerFilters", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public MapSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            // Its result is ignored, so decoding always goes through the index loop below and
            // accepts keys in any order.
            compositeDecoderBeginStructure.decodeSequentially();
            String strDecodeStringElement = null;
            Object objDecodeNullableSerializableElement = null;
            Object objDecodeSerializableElement = null;
            Object objDecodeNullableSerializableElement2 = null;
            Object objDecodeSerializableElement2 = null;
            boolean z = true;
            int i = 0;
            // Each pass reads the next key's index and stores its value; -1 ends the structure. A
            // repeated key overwrites the earlier value, which is passed in as the old value, and
            // leaves the mask unchanged since its bit is already set.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 1, CollectionSettings.Companion.serializer(), objDecodeSerializableElement);
                    i |= 2;
                } else if (iDecodeElementIndex == 2) {
                    objDecodeNullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, OfflineSettings.$serializer.INSTANCE, objDecodeNullableSerializableElement);
                    i |= 4;
                } else if (iDecodeElementIndex == 3) {
                    objDecodeNullableSerializableElement2 = compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, TrackingSettings.Companion.serializer(), objDecodeNullableSerializableElement2);
                    i |= 8;
                } else {
                    if (iDecodeElementIndex != 4) {
                        // Any index outside 0 to 4 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    objDecodeSerializableElement2 = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 4, LayerFiltersSettings.$serializer.INSTANCE, objDecodeSerializableElement2);
                    i |= 16;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The mask, not the null locals, tells the constructor which keys were seen.
            return new MapSettings(i, strDecodeStringElement, (CollectionSettings) objDecodeSerializableElement, (OfflineSettings) objDecodeNullableSerializableElement, (TrackingSettings) objDecodeNullableSerializableElement2, (LayerFiltersSettings) objDecodeSerializableElement2);
        }

        @Override
        public void serialize(Encoder encoder, MapSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // version and collection are written unconditionally because decoding requires them.
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, value.version);
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 1, CollectionSettings.Companion.serializer(), value.collection);
            // Optional fields are written only when they differ from their defaults or the format asks for defaults.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.offline != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 2, OfflineSettings.$serializer.INSTANCE, value.offline);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.tracking != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor2, 3, TrackingSettings.Companion.serializer(), value.tracking);
            }
            // layerFilters is compared with a new LayerFiltersSettings(null) through its equals;
            // when equal and the format does not ask for defaults, the key is omitted and decoding
            // restores the same default.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 4) || !Intrinsics.areEqual(value.layerFilters, new LayerFiltersSettings(null))) {
                compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 4, LayerFiltersSettings.$serializer.INSTANCE, value.layerFilters);
            }
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match descriptor indices 0 to 4; offline and tracking are wrapped as
            // nullable because those fields may be null.
            return new KSerializer[]{StringSerializer.INSTANCE, CollectionSettings.Companion.serializer(), BuiltinSerializersKt.getNullable(OfflineSettings.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(TrackingSettings.Companion.serializer()), LayerFiltersSettings.$serializer.INSTANCE};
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

    /** The map's collection settings (the field {@code collection}). */
    public final CollectionSettings getCollectionSettings() {
        return collection;
    }
}
