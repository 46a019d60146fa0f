package welvavex.jssi.internal;

public final class KeyExpander
{
    /**
     * Expands a 64 bit key into a sequence of longs.
     *
     * @param highWord Most significant 32 bits of the initial key.
     * @param lowWord Least significant 32 bits of the initial key.
     */
    public static long[] expandKey (int highWord, int lowWord)
    {
        long[] buffer = new long [4];
        // fill register[0] with the initial key
        buffer[0] = (highWord & 0xFFFFFFFFL) << 32 | (lowWord & 0xFFFFFFFFL);
        // shift and add linear congruential generator
        for ( int i = 1; i < 4; i++ )
        {
            buffer[i] = 0x6C078965L*(buffer[i-1]^(buffer[i-1] >> 30)) + i;
        }
        return buffer;
    }
}
