/*
 * Pairs a download choice and a sync choice for an editable offline layer and converts both to and
 * from a two-key structure. The nested serializer reads the keys download and sync, which differ
 * from the Java field names, records them in a bit mask and passes both values to the mask-taking
 * constructor, which requires both. Each of the two nested enums has its own serializer that
 * writes a constant as its position in declaration order and reads it back the same way, using
 * lower-camel-case names from its descriptor as the text form. Code can also build an instance
 * directly through the two-argument constructor.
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

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OfflineEditableLayerOptions {
    public static final Companion Companion = new Companion();
    public final DownloadOptions downloadOptions;
    public final SyncOptions syncOptions;

    // Bits of i mark which fields were present in the decoded input; both are required.
    public OfflineEditableLayerOptions(int i, DownloadOptions downloadOptions, SyncOptions syncOptions) {
        // Bit 1 is download and bit 2 is sync, so only masks containing both pass. For example,
        // input with only download gives 1 & 3 = 1 and a missing-field error naming sync.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.downloadOptions = downloadOptions;
        this.syncOptions = syncOptions;
    }

    /**
     * Direct-construction path: it rejects null arguments instead of checking a mask, so instances
     * built here hold two non-null enum constants.
     */
    public OfflineEditableLayerOptions(DownloadOptions downloadOptions, SyncOptions syncOptions) {
        Intrinsics.checkNotNullParameter(downloadOptions, "downloadOptions");
        Intrinsics.checkNotNullParameter(syncOptions, "syncOptions");
        this.downloadOptions = downloadOptions;
        this.syncOptions = syncOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineEditableLayerOptions)) {
            return false;
        }
        OfflineEditableLayerOptions offlineEditableLayerOptions = (OfflineEditableLayerOptions) obj;
        // Reference comparison is enough for enum constants, since each constant is a single
        // instance.
        return this.downloadOptions == offlineEditableLayerOptions.downloadOptions && this.syncOptions == offlineEditableLayerOptions.syncOptions;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so this result is consistent within one run but can
        // differ from one JVM run to the next.
        return (this.downloadOptions.hashCode() * 31) + this.syncOptions.hashCode();
    }

    @Override
    public final String toString() {
        return "OfflineEditableLayerOptions(downloadOptions=" + this.downloadOptions + ", syncOptions=" + this.syncOptions + ")";
    }

    public static final class Companion {
        public final KSerializer<OfflineEditableLayerOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineEditableLayerOptions> {
        /**
         * INSTANCE is initialized before the static block runs, so the descriptor receives a
         * non-null serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        public $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineEditableLayerOptions", INSTANCE, 2);
            // download and sync are the key names that appear in the encoded form; false marks
            // both as required.
            pluginGeneratedSerialDescriptor.addElement("download", false);
            pluginGeneratedSerialDescriptor.addElement("sync", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public OfflineEditableLayerOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            compositeDecoderBeginStructure.decodeSequentially();
            Object objDecodeSerializableElement = null;
            Object objDecodeSerializableElement2 = null;
            boolean z = true;
            int i = 0;
            // Each pass reads the next key's index and stores its value; -1 ends the structure,
            // and indices other than 0 and 1 throw UnknownFieldException.
            while (z) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    // A repeated key overwrites the earlier value, and the mask bit is already
                    // set, so the mask stays the same.
                    objDecodeSerializableElement = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, DownloadOptions.$serializer.INSTANCE, objDecodeSerializableElement);
                    i |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    objDecodeSerializableElement2 = compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 1, SyncOptions.$serializer.INSTANCE, objDecodeSerializableElement2);
                    i |= 2;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The mask, not the null locals, tells the constructor which keys were seen.
            return new OfflineEditableLayerOptions(i, (DownloadOptions) objDecodeSerializableElement, (SyncOptions) objDecodeSerializableElement2);
        }

        @Override
        public void serialize(Encoder encoder, OfflineEditableLayerOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // Both fields are written unconditionally because decoding requires both.
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, DownloadOptions.$serializer.INSTANCE, value.downloadOptions);
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 1, SyncOptions.$serializer.INSTANCE, value.syncOptions);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches descriptor indices: 0 for download, 1 for sync.
            return new KSerializer[]{DownloadOptions.$serializer.INSTANCE, SyncOptions.$serializer.INSTANCE};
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

    @Serializable
    public enum DownloadOptions {
        None,
        Features,
        FeaturesAndAttachments;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<DownloadOptions> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<DownloadOptions> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            public $serializer() {
            }

            static {
                // Element names are listed in the same order as the constants. Decoding maps a
                // name to its index and then indexes values(), so reordering either list alone
                // maps stored text to a different constant.
                EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.OfflineEditableLayerOptions.DownloadOptions", 3);
                enumDescriptor.addElement("none", false);
                enumDescriptor.addElement("features", false);
                enumDescriptor.addElement("featuresAndAttachments", false);
                descriptor = enumDescriptor;
            }

            @Override
            public DownloadOptions deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Example: the text featuresAndAttachments is element 2 of the descriptor and
                // yields values()[2], FeaturesAndAttachments.
                return DownloadOptions.values()[decoder.decodeEnum(getDescriptor())];
            }

            @Override
            public void serialize(Encoder encoder, DownloadOptions value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // Writes the ordinal; the encoder turns it into the descriptor name at that index,
                // so Features, ordinal 1, becomes features.
                encoder.encodeEnum(getDescriptor(), value.ordinal());
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Enum constants carry no nested values, so there are no child serializers.
                return new KSerializer[0];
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
    }

    @Serializable
    public enum SyncOptions {
        SyncFeaturesAndAttachments,
        UploadFeaturesAndAttachments,
        SyncFeaturesUploadAttachments;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<SyncOptions> serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer<SyncOptions> {
            public static final $serializer INSTANCE = new $serializer();
            public static final SerialDescriptor descriptor;

            public $serializer() {
            }

            static {
                // Same ordering rule as DownloadOptions: each name's position must equal its
                // constant's ordinal.
                EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.OfflineEditableLayerOptions.SyncOptions", 3);
                enumDescriptor.addElement("syncFeaturesAndAttachments", false);
                enumDescriptor.addElement("uploadFeaturesAndAttachments", false);
                enumDescriptor.addElement("syncFeaturesUploadAttachments", false);
                descriptor = enumDescriptor;
            }

            @Override
            public SyncOptions deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Example: the text syncFeaturesUploadAttachments is element 2 and yields
                // values()[2], SyncFeaturesUploadAttachments.
                return SyncOptions.values()[decoder.decodeEnum(getDescriptor())];
            }

            @Override
            public void serialize(Encoder encoder, SyncOptions value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // Writes the ordinal; UploadFeaturesAndAttachments, ordinal 1, becomes
                // uploadFeaturesAndAttachments in the encoded form.
                encoder.encodeEnum(getDescriptor(), value.ordinal());
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[0];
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
    }
}
