package app.geo.serialization;

import a2.n0_2;

import com.esri.arcgisruntime.geometry.SpatialReference;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import pe.b1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Round-trips a SpatialReference through its own JSON text, stored as one string value.
 */
public final class SpatialReferenceSerializer implements KSerializer {
    public static final b1_2 descriptor = n0_2.a("spatialReference", ne.d_2.i_2.a);
    public static final SpatialReferenceSerializer instance = new SpatialReferenceSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Decoding expects the JSON text that serialize wrote. No other string shape is handled
        // here.
        SpatialReference fromJson = SpatialReference.fromJson(decoder.n());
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
        Intrinsics.checkNotNullParameter(spatialReference, "value");
        String json = spatialReference.toJson();
        Intrinsics.checkNotNullExpressionValue(json, "value.toJson()");
        encoder.W(json);
    }
}
