package welvavex.jssi.internal;

public class BitXorUtil
{
  /** XORs every byte whose index bit is set in the mask with the given value. */
  public static void xorBits(byte[] paramArrayOfByte, byte paramByte, long paramLong)
  {
    for (int i = 0; i < paramArrayOfByte.length; i++) {
      // Bit i of the mask selects index i. Java masks the shift count, so index 64 reuses bit 0.
      if ((paramLong & 1L << i) != 0L) {
        paramArrayOfByte[i] = ((byte)(paramArrayOfByte[i] ^ paramByte));
      }
    }
  }
}
