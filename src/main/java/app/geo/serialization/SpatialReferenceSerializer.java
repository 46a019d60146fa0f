/*
 * Converts a spatial reference to and from one JSON string using the platform's toJson and
 * fromJson. It declares itself a primitive string, so a format treats it as a single text value.
 * DatumTransformationSerializer reuses it for both of its reference elements.
 */
package app.geo.serialization;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import com.esri.arcgisruntime.geometry.SpatialReference;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


import kotlin.jvm.internal.Intrinsics;

public final class SpatialReferenceSerializer implements KSerializer {
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("spatialReference", PrimitiveKind.STRING.INSTANCE);
    public static final SpatialReferenceSerializer instance = new SpatialReferenceSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded text goes straight to fromJson; the result is then checked, so a string that
        // yields no reference raises an exception instead of returning null.
        SpatialReference fromJson = SpatialReference.fromJson(decoder.decodeString());
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(decoder.decodeString())");
        return fromJson;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SpatialReference spatialReference = (SpatialReference) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null reference is rejected here, so an absent reference cannot be encoded through this
        // serializer.
        Intrinsics.checkNotNullParameter(spatialReference, "value");
        String json = spatialReference.toJson();
        Intrinsics.checkNotNullExpressionValue(json, "value.toJson()");
        encoder.encodeString(json);
    }
}
