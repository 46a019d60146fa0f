/*
 * kotlinx.serialization serializer for ArcGIS Polyline values; writing delegates to
 * GeometrySerializer and reading parses the current JSON element with Geometry.fromJson. A shared
 * INSTANCE is provided, and a non-JSON decoder or encoder causes InvalidParameterException.
 */
package app.symbology.json;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polyline;

import java.security.InvalidParameterException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class PolylineSerializer implements KSerializer<Polyline> {
    public static final PolylineSerializer INSTANCE = new PolylineSerializer();

    @Override
    public final Polyline deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new InvalidParameterException();
        }
        // The parsed result is a general Geometry; the cast below throws ClassCastException if the
        // JSON describes a point, polygon or any other non-polyline shape.
        Geometry geometry = Geometry.fromJson(jsonDecoder.decodeJsonElement().toString());
        return (Polyline) geometry;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Same primitive string kind as the other geometry serializers, told apart only by the
        // descriptor name.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("Polyline", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Polyline polyline) {
        GeometrySerializer.serializeGeometry(encoder, polyline);
    }
}
