/*
 * Holds an item's identity, title, size, date and optional source details as an immutable value
 * that kotlinx.serialization can read and write. Decoding goes through the nested serializer. It
 * reads elements by index into locals, sets one bit per element in a mask, and passes that mask to
 * the mask-checking constructor. Encoding always writes the four required elements, but writes the
 * two optional strings only when they are non-null or the format asks for defaults. Equality,
 * hashing and the text form all cover the same six fields, and Companion.serializer returns the
 * one shared serializer instance.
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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;


import kotlin.jvm.internal.Intrinsics;

// Information about an item in offline storage
@Serializable
public final class OfflineItemInfo {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String title;
    /**
     * fileDate and fileSize are required in the serial form and have no default, so input without
     * them fails decoding rather than yielding 0.
     */
    public final long fileDate;
    public final long fileSize;
    /**
     * url and webmapVersion are the only optional elements and end up null when absent from the
     * input.
     */
    public final String url;
    public final String webmapVersion;

    // Used by the serializer; the bits of "seen" mark which properties were read
    public OfflineItemInfo(int seen, String id, String title, long fileDate, long fileSize, String url, String webmapVersion) {
        // Bits 0x1, 0x2, 0x4 and 0x8 stand for id, title, fileDate and fileSize, which are all
        // required. For example, if fileSize is absent the mask is 0x7, and 0x7 & 0xf = 7 is not
        // 15, so a missing-field exception is thrown with the mask and the descriptor.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        // With mask 0x1F (every element but webmapVersion), url is taken from the argument and
        // webmapVersion falls back to null below.
        if ((seen & 0x10) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seen & 0x20) == 0) {
            this.webmapVersion = null;
        } else {
            this.webmapVersion = webmapVersion;
        }
    }

    /**
     * Builds an item directly with no checks, so any string field, including id, may be set to
     * null here.
     */
    public OfflineItemInfo(String id, String title, long fileDate, long fileSize, String url, String webmapVersion) {
        this.id = id;
        this.title = title;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        this.url = url;
        this.webmapVersion = webmapVersion;
    }

    // Bits 0x10 and 0x20 of the mask replace url and webmapVersion with their null defaults
    public OfflineItemInfo(String id, String title, long fileDate, long fileSize, String url, String webmapVersion, int mask) {
        // For example, mask 0x30 drops both the given url and webmapVersion, keeping only the
        // first four fields.
        this(id, title, fileDate, fileSize, (mask & 0x10) != 0 ? null : url, (mask & 0x20) != 0 ? null : webmapVersion);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfflineItemInfo)) {
            return false;
        }
        OfflineItemInfo info = (OfflineItemInfo) o;
        String otherId = info.id;
        // Intrinsics.areEqual compares null-safely, so two null titles, urls or versions count as
        // equal; the two longs are compared directly.
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, info.title)) {
            return false;
        }
        if (fileDate != info.fileDate) {
            return false;
        }
        if (fileSize != info.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(url, info.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(webmapVersion, info.webmapVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, matching the fields
        // equals compares. id is hashed without a null check, while the other strings add 0 when
        // null, and Long.hashCode folds each long to an int.
        int idHash = id.hashCode() * 31;
        String title = this.title;
        int titleHash = (idHash + (title == null ? 0 : title.hashCode())) * 31;
        int fileDateHash = (Long.hashCode(fileDate) + titleHash) * 31;
        int fileSizeHash = (Long.hashCode(fileSize) + fileDateHash) * 31;
        String url = this.url;
        int urlHash = (fileSizeHash + (url == null ? 0 : url.hashCode())) * 31;
        String webmapVersion = this.webmapVersion;
        return urlHash + (webmapVersion != null ? webmapVersion.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null".
        return new StringBuilder("OfflineItemInfo(id=").append(id).append(", title=").append(title)
                .append(", fileDate=").append(fileDate).append(", fileSize=").append(fileSize).append(", url=").append(url)
                .append(", webmapVersion=").append(webmapVersion).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<OfflineItemInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The descriptor built once in the static block fixes the element names, order and indices,
     * and deserialize, serialize and childSerializers all index by those same positions.
     */
    public static final class $serializer implements GeneratedSerializer<OfflineItemInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The boolean passed to addElement marks an element optional; it is true only for url
            // and webmapVersion, which matches the 0xf required mask in the constructor.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineItemInfo", INSTANCE, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("fileDate", false);
            generatedDescriptor.addElement("fileSize", false);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("webmapVersion", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public OfflineItemInfo deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            // title, url and webmapVersion are held as Object because
            // decodeNullableSerializableElement returns a generic value; they are cast to String
            // when the result is built.
            Object title = null;
            int reading = 1;
            int seen = 0;
            String id = null;
            long fileDate = 0L;
            long fileSize = 0L;
            Object url = null;
            Object webmapVersion = null;
            while (reading != 0) {
                // Index -1 ends the loop, and any index other than 0 to 5 raises
                // UnknownFieldException. A repeated element overwrites the earlier one; for the
                // nullable strings the earlier value is passed in as the old value.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        // decodeStringElement reads id as a non-null string, unlike the three
                        // nullable strings.
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        title = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, title);
                        seen |= 2;
                        continue;
                    case 2:
                        fileDate = input.decodeLongElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        fileSize = input.decodeLongElement(descriptor, 3);
                        seen |= 8;
                        continue;
                    case 4:
                        url = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, url);
                        seen |= 0x10;
                        continue;
                    case 5:
                        webmapVersion = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, webmapVersion);
                        seen |= 0x20;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The collected mask lets the constructor reject input that lacks a required element
            // and null out absent optional ones.
            return new OfflineItemInfo(seen, id, (String) title, fileDate, fileSize, (String) url, (String) webmapVersion);
        }

        @Override
        public void serialize(Encoder encoder, OfflineItemInfo value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = OfflineItemInfo.Companion;
            String id = value.id;
            int zero = 0;
            output.encodeStringElement(descriptor, 0, id);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // title is always written, as an explicit null if needed, because it is a required
            // element even though it is nullable.
            output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.title);
            output.encodeLongElement(descriptor, 2, value.fileDate);
            output.encodeLongElement(descriptor, 3, value.fileSize);
            // An optional string is written only if it is non-null or the format says to encode
            // defaults. With defaults off, a null url is left out, decoding leaves bit 0x10 clear,
            // and the value comes back as null again.
            boolean encodeUrl = output.shouldEncodeElementDefault(descriptor, 4);
            String url = value.url;
            if ((encodeUrl || url != null ? 1 : 0) != 0) {
                output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, url);
            }
            boolean encodeWebmapVersion = output.shouldEncodeElementDefault(descriptor, 5);
            String webmapVersion = value.webmapVersion;
            if ((encodeWebmapVersion || webmapVersion != null ? 1 : zero) != 0) {
                output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, webmapVersion);
            }
            output.endStructure(descriptor);
        }

        public $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entries follow element index: String for id, nullable String for title, url and
            // webmapVersion, and Long for fileDate and fileSize.
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[3] = serializers[2] = LongSerializer.INSTANCE;
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this is the shared empty array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
