/*
 * Turns a JSON object into a VelmeZaInputTypeSwitch, choosing StringValue or NumberValue wrappers
 * by whether both primitives are quoted. Only JSON decoders are accepted, and the descriptor
 * presents the type as a primitive string named switch.
 */
package app.velmeza;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlin.collections.MapsKt;


import kotlinx.serialization.json.JsonDecoder;

import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a VelmeZaInputTypeSwitch from JSON with "onValue" and "offValue" entries of matching type.
 * Serializing writes nothing.
 */
public final class VelmeZaInputTypeSwitchSerializer implements KSerializer {
    public static final VelmeZaInputTypeSwitchSerializer INSTANCE = new VelmeZaInputTypeSwitchSerializer();
    /**
     * getDescriptor returns this static field, so every instance shares one descriptor.
     */
    public static final SerialDescriptor switchDescriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("switch", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return VelmeZaInputTypeSwitchSerializer.switchDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        VelmeZaInputTypeSwitch value = (VelmeZaInputTypeSwitch) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        // Any non-JSON decoder fails here with IllegalStateException.
        if (jsonDecoder == null) throw new IllegalStateException("Can be deserialized only by JSON".toString());
        // The decoded element must be a JSON object; any other shape makes getJsonObject throw.
        JsonObject jsonObject = JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
        // MapsKt.getValue throws NoSuchElementException when a key is absent, and getJsonPrimitive
        // fails if the entry is an object or array; getContent gives the text without quotes.
        JsonPrimitive onValue = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "onValue"));
        String onJsonValue = onValue.getContent();
        JsonPrimitive offValue = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "offValue"));
        String offJsonValue = offValue.getContent();
        // {"onValue":"Y","offValue":"N"} yields StringValues holding Y and N;
        // {"onValue":1,"offValue":0} yields NumberValues holding 1 and 0;
        // {"onValue":"1","offValue":0} throws, because only one side is quoted.
        if (onValue.isString() != offValue.isString()) throw new IllegalStateException("On and off types must match".toString());
        return onValue.isString() ?
            new VelmeZaInputTypeSwitch(
                new VelmeZaValue.StringValue(onJsonValue),
                new VelmeZaValue.StringValue(offJsonValue)
            )
            :
            new VelmeZaInputTypeSwitch(
                new VelmeZaValue.NumberValue(onJsonValue),
                new VelmeZaValue.NumberValue(offJsonValue)
            );
    }
}
