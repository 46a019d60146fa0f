/*
 * Holds a form definition and converts it to and from JSON through the hand-written $serializer.
 * Decoding reads keys by descriptor index and records each key it sees as a bit. The bit-taking
 * constructor then fills defaults for every key that was not seen. Encoding writes a property only
 * when the encoder asks for defaults or the value differs from its default. flatten collects every
 * field through nested groups, and equals, hashCode and toString cover all five properties.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class VelmeZaDefinition {
    /**
     * Shared codec. JsonConfig turns off encodeDefaults, so shouldEncodeElementDefault answers
     * false in serialize and only non-default values are written. It also makes the codec skip
     * unknown keys instead of failing on them.
     */
    public static final Json json = JsonKt.Json(Json.Default, JsonConfig.INSTANCE);
    public final String title;
    public final String description;
    /**
     * Defaults to EmptyList, unlike title, description and expressionInfos, which default to null.
     */
    public final List<VelmeZaElement> formElements;
    public final List<VelmeZaExpressionInfo> expressionInfos;
    public final boolean preserveFieldValuesWhenHidden;

    /** Deserialization constructor; {@code seen} has a bit set for each property read from the input. */
    public VelmeZaDefinition(int seen, String title, String description, List formElements, List expressionInfos, boolean preserveFieldValuesWhenHidden) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits: 1 title, 2 description, 4 formElements, 8 expressionInfos, 16 flag. Example: seen
        // 5 keeps title and formElements from the input, while description and expressionInfos
        // become null and the flag false.
        if ((seen & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((seen & 4) == 0) {
            // Defaults to EmptyList.INSTANCE rather than null, because hashCode calls formElements without a
            // null check.
            this.formElements = EmptyList.INSTANCE;
        } else {
            this.formElements = formElements;
        }
        if ((seen & 8) == 0) {
            this.expressionInfos = null;
        } else {
            this.expressionInfos = expressionInfos;
        }
        if ((seen & 16) == 0) {
            this.preserveFieldValuesWhenHidden = false;
        } else {
            this.preserveFieldValuesWhenHidden = preserveFieldValuesWhenHidden;
        }
    }

    /**
     * Gives the same values as decoding an empty object, where seen is 0, so the two results are
     * equal.
     */
    public VelmeZaDefinition() {
        this.title = null;
        this.description = null;
        this.formElements = EmptyList.INSTANCE;
        this.expressionInfos = null;
        this.preserveFieldValuesWhenHidden = false;
    }

    /**
     * Compares all five properties by value; areEqual handles nulls, and lists compare element by
     * element through List.equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VelmeZaDefinition)) {
            return false;
        }
        VelmeZaDefinition definition = (VelmeZaDefinition) o;
        if (!Intrinsics.areEqual(title, definition.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, definition.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(formElements, definition.formElements)) {
            return false;
        }
        if (!Intrinsics.areEqual(expressionInfos, definition.expressionInfos)) {
            return false;
        }
        return preserveFieldValuesWhenHidden == definition.preserveFieldValuesWhenHidden;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based chain where a null counts as 0 and the flag as 1 or 0, over the same
        // properties equals checks. Worked default: title and description give 0, EmptyList's hash
        // 1 makes 31, the null expressionInfos makes 961, and false adds 0, so the result is 961.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (formElements.hashCode() + result) * 31;
        result = (result + (expressionInfos != null ? expressionInfos.hashCode() : 0)) * 31;
        return result + (preserveFieldValuesWhenHidden ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists print through their own toString, so nested elements appear in full.
        return new StringBuilder("VelmeZaDefinition(title=").append(title).append(", description=").append(description)
                .append(", formElements=").append(formElements).append(", expressionInfos=").append(expressionInfos)
                .append(", preserveFieldValuesWhenHidden=").append(preserveFieldValuesWhenHidden).append(")").toString();
    }

    /** Every field of the elements, groups opened (see Companion.flatten). */
    public static ArrayList<VelmeZaField> flatten(List<? extends VelmeZaElement> elements) {
        return Companion.flatten(elements);
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {
        /** Collects the fields of the given elements, descending into groups and skipping relationships. */
        public static ArrayList<VelmeZaField> flatten(List<? extends VelmeZaElement> elements) {
            // Fields are appended depth first in input order. Example: [field A, group(field B,
            // relationship R), field C] yields [A, B, C], and an empty input yields an empty
            // result.
            ArrayList destination = new ArrayList<>();

            for (VelmeZaElement element : (Iterable<VelmeZaElement>) elements) {
                List elementFields;
                if (element instanceof VelmeZaField) {
                    elementFields = CollectionsKt.listOf(element);
                } else if (element instanceof VelmeZaGroup) {
                    List<VelmeZaElement> groupElements = ((VelmeZaGroup) element).formElements;
                    // Recursion handles groups nested to any depth, with one call per level.
                    elementFields = flatten(groupElements);
                } else {
                    // An element that is not a field, group or relationship throws NoWhenBranchMatchedException, so a new
                    // subclass must be handled here.
                    if (!(element instanceof VelmeZaRelationship)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    // Relationships add nothing but are matched explicitly, so only an unmatched
                    // element type or a null entry reaches the throw.
                    elementFields = EmptyList.INSTANCE;
                }

                // Appends every field of this element to the single result list.
                kotlin.collections.CollectionsKt.toCollection(elementFields, destination);
            }

            return destination;
        }

        /**
         * Returns the one shared $serializer instance.
         */
        public final KSerializer<VelmeZaDefinition> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Descriptor indices 0 to 4 line up with the switch cases in deserialize, the bits passed to
     * the constructor and the write order in serialize.
     */
    public static final class $serializer implements GeneratedSerializer<VelmeZaDefinition> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            // INSTANCE is assigned before the descriptor is built, since the descriptor is given
            // this serializer.
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition", serializer, 5);
            // Every element is added as optional (true), so an absent key is allowed and takes its
            // default rather than raising a missing-field error.
            generatedDescriptor.addElement("title", true);
            generatedDescriptor.addElement("description", true);
            generatedDescriptor.addElement("formElements", true);
            generatedDescriptor.addElement("expressionInfos", true);
            generatedDescriptor.addElement("preserveFieldValuesWhenHidden", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        /**
         * formElements and the flag are not wrapped as nullable, so a JSON null for either is
         * rejected, while the other three accept null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the descriptor indices. Title, description and expressionInfos are
            // wrapped by getNullable, while formElements and the flag are not.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), new ArrayListSerializer(VelmeZaElement.Companion.serializer()), BuiltinSerializersKt.getNullable(new ArrayListSerializer(VelmeZaExpressionInfo.Companion.serializer())), BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public VelmeZaDefinition deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            boolean shouldDecode = true;
            String title = null;
            String description = null;
            List formElements = null;
            List expressionInfos = null;
            boolean preserveFieldValuesWhenHidden = false;
            // i collects the same bits the constructor reads, and keys may arrive in any order.
            int i = 0;

            while (shouldDecode) {
                int index;
                switch (index = composite.decodeElementIndex(desc)) {
                    // -1 signals that no keys remain.
                    case -1:
                        shouldDecode = false;
                        break;
                    case 0:
                        // An explicit JSON null still sets bit 1, so title ends up null, just as
                        // if the key were absent.
                        title = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                        i |= 1;
                        break;
                    case 1:
                        description = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
                        i |= 2;
                        break;
                    case 2:
                        // Elements are decoded through the polymorphic VelmeZaElement
                        // serializer, which picks the subtype.
                        formElements = (List) composite.decodeSerializableElement(desc, 2, new ArrayListSerializer(VelmeZaElement.Companion.serializer()), formElements);
                        i |= 4;
                        break;
                    case 3:
                        expressionInfos = (List) composite.decodeNullableSerializableElement(desc, 3, new ArrayListSerializer(VelmeZaExpressionInfo.Companion.serializer()), expressionInfos);
                        i |= 8;
                        break;
                    case 4:
                        preserveFieldValuesWhenHidden = composite.decodeBooleanElement(desc, 4);
                        i |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure before the object is built, so a failure here returns no
            // partial result.
            composite.endStructure(desc);
            // Example: input {"title":"A"} gives i = 1, so only title is kept and formElements
            // becomes EmptyList.
            return new VelmeZaDefinition(i, title, description, formElements, expressionInfos, preserveFieldValuesWhenHidden);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaDefinition value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Companion companion = VelmeZaDefinition.Companion;
            // Each property is written only when the encoder asks for it or the value differs from
            // its default (null, EmptyList.INSTANCE or false).
            String title = value.title;
            boolean shouldEncode = false;
            // Example: with the shared json, a title of "A" is written, and a null title is left
            // out entirely.
            if (output.shouldEncodeElementDefault(desc, 0) || title != null) {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
            }

            String description = value.description;
            shouldEncode = false;
            if (output.shouldEncodeElementDefault(desc, 1) || description != null) {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, description);
            }

            List formElements = value.formElements;
            shouldEncode = false;
            // formElements is compared to EmptyList.INSTANCE by equality, so any list equal to it counts as the
            // default.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(formElements, EmptyList.INSTANCE)) {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeSerializableElement(desc, 2, new ArrayListSerializer(VelmeZaElement.Companion.serializer()), formElements);
            }

            List<VelmeZaExpressionInfo> expressionInfos = value.expressionInfos;
            shouldEncode = false;
            // A null list is omitted, but an empty non-null list differs from null and is written
            // as [].
            if (output.shouldEncodeElementDefault(desc, 3) || expressionInfos != null) {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeNullableSerializableElement(desc, 3, new ArrayListSerializer(VelmeZaExpressionInfo.Companion.serializer()), expressionInfos);
            }

            boolean preserveFieldValuesWhenHidden = value.preserveFieldValuesWhenHidden;
            shouldEncode = false;
            // The flag is written only when true, unless the encoder requests defaults.
            if (output.shouldEncodeElementDefault(desc, 4) || preserveFieldValuesWhenHidden) {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeBooleanElement(desc, 4, preserveFieldValuesWhenHidden);
            }

            // Completes the object even when no property was written; for example, a default
            // definition encodes as {}.
            output.endStructure(desc);
        }

        /**
         * There are no type parameters, so the result is the empty array.
         */
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
