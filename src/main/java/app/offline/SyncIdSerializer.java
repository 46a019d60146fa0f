package app.offline;

import a2.n0_2;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import pe.b1_2;

/**
 * Writes a UUID as its text form and reads it back, for example
 * 123e4567-e89b-12d3-a456-426614174000.
 */
public final class SyncIdSerializer implements KSerializer {
   public static final SyncIdSerializer INSTANCE = new SyncIdSerializer();
   public static final b1_2 descriptor = n0_2.a("syncId", ne.d_2.i_2.a);

   @Override
   public final Object deserialize(Decoder decoder) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Text that is not in UUID form makes UUID.fromString throw IllegalArgumentException.
      UUID uuid = UUID.fromString(decoder.n());
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "fromString(decoder.decodeString())");
      return uuid;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object o) {
      UUID value = (UUID) o;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
      String text = value.toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "value.toString()");
      encoder.W(text);
   }
}
