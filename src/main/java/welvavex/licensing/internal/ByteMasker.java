package welvavex.licensing.internal;

public class ByteMasker
{
    // XORs every byte whose index bit is set in the mask with the key
    public static void xorMask(final byte[] block, final byte key, final long mask)
    {
        for (int i = 0; i < block.length; ++i)
        {
            if ((1L << i & mask) != 0x0L)
            {
                final int n = i;
                block[n] ^= key;
            }
        }
    }
}
