/*
 * Keeps the mutable 64-bit state of a SipHash-style hasher. Four words, v0 to v3, start from fixed
 * seed constants, the constructor XORs a further pair of constants into them, and sipRounds mixes
 * them in place. Because the state lives in fields, each call changes what every later call starts
 * from.
 */
package app.location;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SipHasher implements Serializable {
   private static final long SEED_0 = 8317987319222330741L;
   private static final long SEED_1 = 7237128888997146477L;
   private static final long SEED_2 = 7816392313619706465L;
   private static final long SEED_3 = 8387220255154660723L;
   private static final int CHUNK_SIZE = 8;
   public static final SipHasher.Companion Companion = new SipHasher.Companion();
   public long processedLength;
   public long tailLength;
   public long v0 = SEED_0;
   public long v1 = SEED_1;
   public long v2 = SEED_2;
   public long v3 = SEED_3;
   public final ByteBuffer buffer;

   public SipHasher() {
      // Holds 15 bytes in little-endian order, so multi-byte values put into it read back low byte
      // first.
      this.buffer = ByteBuffer.allocate(CHUNK_SIZE + 7).order(ByteOrder.LITTLE_ENDIAN);
      this.v0 ^= 0x811c9dc5L;
      this.v1 ^= 0x1000193L;
      this.v2 ^= 0x811c9dc5L;
      this.v3 ^= 0x1000193L;
   }

   // SipRound mixing applied the given number of times.
   public final void sipRounds(int times) {
      // A count of zero or less leaves the state unchanged.
      for (int i = 0; i < times; ++i) {
         this.v0 += this.v1;
         this.v2 += this.v3;
         this.v1 = Long.rotateLeft(this.v1, 13);
         this.v3 = Long.rotateLeft(this.v3, 16);
         this.v1 ^= this.v0;
         this.v3 ^= this.v2;
         // v0 and v2 are rotated by half their width, which swaps their 32-bit halves before the
         // second half-round.
         this.v0 = Long.rotateLeft(this.v0, 32);
         this.v2 += this.v1;
         this.v0 += this.v3;
         this.v1 = Long.rotateLeft(this.v1, 17);
         this.v3 = Long.rotateLeft(this.v3, 21);
         this.v1 ^= this.v2;
         this.v3 ^= this.v0;
         this.v2 = Long.rotateLeft(this.v2, 32);
      }
   }

   public static final class Companion {
   }
}
