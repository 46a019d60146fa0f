/*
 * Serializes GNSSMetadata.PositionSourceType as a single int, its ordinal, under a primitive
 * descriptor named PositionSourceType. Encoding writes ordinal() and decoding indexes values()
 * with the int it reads, so stored numbers follow the enum's declaration order.
 */
package app.location

import com.esri.mapping.tools.location.GNSSMetadata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

// The shared INSTANCE and the descriptor are each created once when the class loads.
object PositionSourceTypeSerializer : KSerializer<GNSSMetadata.PositionSourceType> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PositionSourceType", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): GNSSMetadata.PositionSourceType {
        // An int outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException, and
        // reordering or inserting constants changes what stored numbers decode to.
        return GNSSMetadata.PositionSourceType.values()[decoder.decodeInt()]
    }

    override fun serialize(encoder: Encoder, value: GNSSMetadata.PositionSourceType) {
        encoder.encodeInt(value.ordinal)
    }
}
