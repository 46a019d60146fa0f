/*
 * Serializes a datum transformation as a structure of its name plus its input and output spatial
 * references, the references written as JSON strings through SpatialReferenceSerializer. Reading
 * does not rebuild the transformation from these parts: it asks TransformationCatalog for the
 * transformations between the two references and picks the first whose name equals the stored one.
 * The result therefore depends on that catalog and is null when nothing matches. Both directions
 * share the descriptor and address elements by the same indices.
 */
package app.geo.serialization;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

public final class DatumTransformationSerializer implements KSerializer {
    /**
     * Shared instance; the serializer holds no per-use state.
     */
    public static final DatumTransformationSerializer instance = new DatumTransformationSerializer();
    // Three elements: the name (0), the input spatial reference (1) and the output one (2).
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("datumTransformation", new SerialDescriptor[0], builder -> {
        // The trailing false marks each element as required, and the empty list gives it no
        // annotations.
        builder.element("name", BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE).getDescriptor(), kotlin.collections.CollectionsKt.emptyList(), false);
        builder.element("inputSpatialReference", SpatialReferenceSerializer.descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
        builder.element("outputSpatialReference", SpatialReferenceSerializer.descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
        return Unit.INSTANCE;
    });

    @Override
    public final Object deserialize(Decoder decoder) {
        DatumTransformation datumTransformation;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Elements are read by fixed index 0, 1, 2, in the order serialize writes them, instead of
        // asking the decoder which element comes next.
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        try {
            String name = composite.decodeStringElement(descriptor, 0);
            SpatialReferenceSerializer spatialReferenceSerializer = SpatialReferenceSerializer.instance;
            // Both references are decoded, input then output, before the lookup, because the
            // catalog needs the pair; the returned list is ordered by suitability.
            List<DatumTransformation> transformationsBySuitability = TransformationCatalog.getTransformationsBySuitability((SpatialReference) composite.decodeSerializableElement(descriptor, 1, spatialReferenceSerializer, (Object) null), (SpatialReference) composite.decodeSerializableElement(descriptor, 2, spatialReferenceSerializer, (Object) null));
            Intrinsics.checkNotNullExpressionValue(transformationsBySuitability, "getTransformationsBySuit…, outputSpatialReference)");
            Object match;
            // Linear scan in suitability order, so if several share a name the most suitable wins;
            // e.g. a stored name found third yields that third entry, and an absent name yields
            // null.
            Iterator<DatumTransformation> it = transformationsBySuitability.iterator();
            while (true) {
                if (it.hasNext()) {
                    DatumTransformation next = it.next();
                    if (Intrinsics.areEqual(next.getName(), name)) {
                        match = next;
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            datumTransformation = (DatumTransformation) match;
        } catch (Throwable th2) {
            throw th2;
        }
        composite.endStructure(descriptor);
        return datumTransformation;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DatumTransformation datumTransformation = (DatumTransformation) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value writes nothing at all, not even an empty structure.
        if (datumTransformation != null) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            try {
                String name = datumTransformation.getName();
                Intrinsics.checkNotNullExpressionValue(name, "value.name");
                // Index order 0, 1, 2 here must stay aligned with the descriptor and with
                // deserialize.
                composite.encodeStringElement(descriptor, 0, name);
                SpatialReferenceSerializer spatialReferenceSerializer = SpatialReferenceSerializer.instance;
                composite.encodeSerializableElement(descriptor, 1, spatialReferenceSerializer, datumTransformation.getInputSpatialReference());
                composite.encodeSerializableElement(descriptor, 2, spatialReferenceSerializer, datumTransformation.getOutputSpatialReference());
            } catch (Throwable th2) {
                throw th2;
            }
            composite.endStructure(descriptor);
            return;
        }
    }
}
