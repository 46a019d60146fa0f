/*
 * kotlinx.serialization serializer that moves ArcGIS Runtime geometries in and out of JSON through
 * the runtime's own JSON text form. Decoding reads the current JSON element, prints it to text and
 * hands that to Geometry.fromJson; encoding goes the other way through serializeGeometry, which
 * PointSerializer and PolylineSerializer also call. Both directions accept only JSON decoders and
 * encoders and throw InvalidParameterException for any other format. The descriptor is a primitive
 * string descriptor named Geometry, while the values read and written are whole JSON elements.
 */
package app.symbology.json;

import com.esri.arcgisruntime.geometry.Geometry;

import java.security.InvalidParameterException;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class GeometrySerializer implements KSerializer<Geometry> {
    @Override
    public final Geometry deserialize(Decoder decoder) {
        // A decoder for any non-JSON format leaves this null and fails below.
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            throw new InvalidParameterException();
        }
        // decodeJsonElement consumes the whole value at the current position, so a nested object
        // is read as one unit before its text is parsed.
        return Geometry.fromJson(jsonDecoder.decodeJsonElement().toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("Geometry", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public final void serialize(Encoder encoder, Geometry value) {
        serializeGeometry(encoder, value);
    }

    // Writes the geometry's ArcGIS JSON as a JSON element; only JSON encoders are supported
    public static void serializeGeometry(Encoder encoder, Geometry value) {
        try {
            JsonEncoder jsonEncoder;
            if (encoder instanceof JsonEncoder) {
                jsonEncoder = (JsonEncoder) encoder;
            } else {
                jsonEncoder = null;
            }
            if (jsonEncoder == null) {
                throw new InvalidParameterException();
            }
            // A null value fails here with a NullPointerException, which the catch block passes
            // on.
            String geometryJson = value.toJson();
            // new JSONObject rejects text that is not a JSON object, so the cast to JsonObject
            // holds whenever this line completes.
            JsonObject object = (JsonObject) Json.Default.parseToJsonElement(new JSONObject(geometryJson).toString());
            Json json = Json.Default;
            // Looks up the JsonObject serializer by reflected type in the default module, so the
            // object can be encoded to an element with the same Json configuration.
            KSerializer serializer = SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(JsonObject.class));
            Ref.ObjectRef<JsonElement> result = new Ref.ObjectRef<>();
            // The JSON object is encoded as a tree, so result.element is set once encoding returns.
            result.element = json.encodeToJsonElement(serializer, object);
            // The element goes into the caller's output as a nested object, not as a quoted
            // string.
            jsonEncoder.encodeJsonElement(result.element);
        } catch (Throwable thrown) {
            // Any failure, including the InvalidParameterException above, leaves through rethrow
            // as the same throwable, unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
