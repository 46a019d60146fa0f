/*
 * Reads and writes an Android Uri as a single string, declared as a primitive string kind.
 */
package app.geo.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import android.net.Uri;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import kotlin.jvm.internal.Intrinsics;

public final class UriSerializer implements KSerializer {
    public static final UriSerializer instance = new UriSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("uri", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        try {
            // Any failure while decoding or parsing is caught and yields null, so unreadable input
            // gives no Uri rather than an exception.
            return Uri.parse(decoder.decodeString());
        } catch (Throwable th2) {
            return null;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Uri uri = (Uri) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // String.valueOf writes a null Uri as the text "null"; reading that back parses it like
        // any other string.
        encoder.encodeString(String.valueOf(uri));
    }
}
