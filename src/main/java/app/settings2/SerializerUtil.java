package app.settings2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class SerializerUtil {

    // Checks the arguments for null, then asks the encoder whether the element at the given index
    // is written even when it holds its default value.
    public static boolean shouldEncodeElement(CompositeEncoder decoder, String serialName, SerialDescriptor descriptor, String fieldName, SerialDescriptor elementDescriptor, int index) {
        // serialName and fieldName serve only as labels for the null checks. descriptor is checked
        // but not passed on, while elementDescriptor and index go straight to shouldEncodeElementDefault.
        Intrinsics.checkNotNullParameter(decoder, serialName);
        Intrinsics.checkNotNullParameter(descriptor, fieldName);
        return decoder.shouldEncodeElementDefault(elementDescriptor, index);
    }
}
