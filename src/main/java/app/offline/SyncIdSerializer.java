/*
 * Serializes a UUID as its standard hyphenated string form under the primitive string descriptor
 * named syncId, so IDs appear in encoded data as plain text.
 */
package app.offline;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SyncIdSerializer implements KSerializer<UUID> {
   public static final SyncIdSerializer INSTANCE = new SyncIdSerializer();
   /**
    * A primitive string descriptor lets formats such as JSON write the ID as a bare string rather
    * than as an object.
    */
   public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("syncId", PrimitiveKind.STRING.INSTANCE);

   @Override
   public final UUID deserialize(Decoder decoder) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
      // UUID.fromString throws IllegalArgumentException for text that is not a UUID, so a
      // malformed ID fails the whole decode.
      UUID uuid = UUID.fromString(decoder.decodeString());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "fromString(decoder.decodeString())");
      return uuid;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, UUID value) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
      String text = value.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "value.toString()");
      encoder.encodeString(text);
   }
}
