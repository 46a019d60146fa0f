/*
 * Stores a Calendar as one long, its epoch milliseconds, under a primitive LONG descriptor named
 * Calendar; decoding sets that instant on a fresh Calendar.getInstance(), so the default time zone
 * and locale replace the original ones.
 */
package app.location

import java.util.Calendar

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CalendarSerializer : KSerializer<Calendar> {

    override val descriptor: SerialDescriptor =
        kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("Calendar", kotlinx.serialization.descriptors.PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Calendar) {
        val calendar = value
        encoder.encodeLong(calendar.getTimeInMillis())
    }

    override fun deserialize(decoder: Decoder): Calendar {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(decoder.decodeLong())
        return calendar
    }
}
