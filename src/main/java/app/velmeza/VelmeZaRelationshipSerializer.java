package app.velmeza;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads any relationship entry as an empty VelmeZaRelationship; serializing writes nothing.
 */
public final class VelmeZaRelationshipSerializer implements KSerializer {
    /**
     * A new descriptor is built on each call. The switch serializer reuses one shared descriptor.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) SerialDescriptorsKt.PrimitiveSerialDescriptor("relationship", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        VelmeZaRelationship value = (VelmeZaRelationship) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // The entry is read past but its content is not kept. Every entry gives the same result,
        // VelmeZaRelationship(0), whatever its content.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        if (decoder instanceof JsonDecoder) ((JsonDecoder) decoder).decodeJsonElement();
        return new VelmeZaRelationship(0);
    }
}
