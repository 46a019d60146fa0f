package app.settings2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import oe.b_2;

public final class SerializerUtil {

    // Checks the arguments for null, then queries the element flag at the given index.
    public static boolean decodeCheckedBoolean(b_2 decoder, String serialName, SerialDescriptor descriptor, String fieldName, SerialDescriptor elementDescriptor, int index) {
        // serialName and fieldName serve only as labels for the null checks. descriptor is checked
        // but not passed on, while elementDescriptor and index go straight to K.
        Intrinsics.checkNotNullParameter(decoder, serialName);
        Intrinsics.checkNotNullParameter(descriptor, fieldName);
        return decoder.K(elementDescriptor, index);
    }
}
