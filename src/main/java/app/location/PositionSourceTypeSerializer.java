/*
 * Serializes GNSSMetadata.PositionSourceType as a single int, its ordinal, under a primitive
 * descriptor named PositionSourceType. Encoding writes ordinal() and decoding indexes values()
 * with the int it reads, so stored numbers follow the enum's declaration order.
 */
package app.location;

import com.esri.mapping.tools.location.GNSSMetadata;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PositionSourceTypeSerializer implements KSerializer<GNSSMetadata.PositionSourceType> {

    public static final SerialDescriptor descriptor;
    public static final PositionSourceTypeSerializer INSTANCE;

    public PositionSourceTypeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public GNSSMetadata.PositionSourceType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException, and
        // reordering or inserting constants changes what stored numbers decode to.
        return GNSSMetadata.PositionSourceType.values()[decoder.decodeInt()];
    }

    @Override
    public void serialize(Encoder encoder, GNSSMetadata.PositionSourceType value) {
        GNSSMetadata.PositionSourceType positionSourceType = (GNSSMetadata.PositionSourceType) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(positionSourceType, "value");
        encoder.encodeInt(positionSourceType.ordinal());
    }

    static {
        // The shared INSTANCE and the descriptor are each created once when the class loads.
        PositionSourceTypeSerializer positionSourceTypeSerializer = new PositionSourceTypeSerializer();
        INSTANCE = positionSourceTypeSerializer;
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PositionSourceType", PrimitiveKind.INT.INSTANCE);
    }
}
