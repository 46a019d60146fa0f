package app.geo.serialization

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Round-trips an Envelope (a location profile's extent) through its own JSON text, stored as one
 * string value.
 */
object EnvelopeSerializer : KSerializer<Envelope> {
    override val descriptor = PrimitiveSerialDescriptor("envelope", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Envelope = Geometry.fromJson(decoder.decodeString()) as Envelope

    override fun serialize(encoder: Encoder, value: Envelope) = encoder.encodeString(value.toJson())
}
