package app.location;

import java.util.Calendar;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CalendarSerializer implements KSerializer {

    public static final CalendarSerializer INSTANCE = new CalendarSerializer();

    public static final SerialDescriptor descriptor =
        kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Calendar", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Calendar calendar = (Calendar) value;
        // Only epoch milliseconds are written, so time zone and locale are lost. deserialize
        // rebuilds the value in the default zone.
        encoder.encodeLong(calendar.getTimeInMillis());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(decoder.decodeLong());
        return calendar;
    }
}
