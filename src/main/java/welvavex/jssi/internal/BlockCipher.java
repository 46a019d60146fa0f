/*
 * Builds the AES lookup tables once, in a static initializer, and uses them to turn a 16-byte key
 * into a round-key schedule. The static block fills the forward and inverse S-boxes, the four
 * InvMixColumns tables T0 to T3 and the round constants. expandKey runs the key expansion with
 * SBOX and RCON, then hands the words to encryptBlock, which reorders them and passes the inner
 * ones through T0 to T3 combined with SBOX. unpackBytes stands apart and splits an int into 2-bit
 * fields.
 */
package welvavex.jssi.internal;

public final class BlockCipher
{
    /**
     * Forward S-box, indexed by an unsigned byte and read by both key routines.
     */
    private static byte[] SBOX = new byte[256];
    /**
     * Filled so that INV_SBOX[SBOX[x] & 0xff] == x for every byte x.
     */
    public static final byte[] INV_SBOX = new byte[256];

    /**
     * T0[SBOX[x]] packs the field products 14x, 9x, 13x and 11x from the high byte to the low
     * byte. T1 to T3 hold the same word rotated right by 8, 16 and 24 bits, so one lookup per byte
     * yields a whole InvMixColumns column.
     */
    public static final int[] T0 = new int[256];
    public static final int[] T1 = new int[256];
    public static final int[] T2 = new int[256];
    public static final int[] T3 = new int[256];

    /**
     * Round constants kept in the top byte of a word, one per key-expansion step, so at most ten
     * steps are available.
     */
    private static int[] RCON = new int[10];

    static
    {
        // Both start at 1 and remain field inverses of each other after every step, which gives
        // the S-box the inverse of PL.
        byte PL = 1;
        byte PH = 1;

        // PL walks the field multiplying by 3, PH holds its inverse
        do
        {
            // Multiplying by 3 is x*2 ^ x, where x*2 is a left shift reduced by 0x1b when the top
            // bit was set. Since 3 generates all 255 nonzero elements, the loop visits each of
            // them once before PL returns to 1.
            PL = (byte)(((PL & 0x80) != 0 ? 0x1b : 0) ^ PL << 1 ^ PL);

            // These shift-xor steps and the 0x09 correction multiply PH by the inverse of 3, which
            // keeps PH the inverse of PL.
            PH = (byte)(PH ^ PH << 1);
            PH = (byte)(PH ^ PH << 2);
            PH = (byte)(PH ^ PH << 4);
            PH = (byte)(PH ^ ((PH & 0x80) != 0 ? 0x09 : 0));

            // Affine step: PH xor its left rotations by 1 to 4 bits xor 0x63. Bits that the
            // rotations push above bit 7 are dropped by the byte cast.
            SBOX[PL & 0xff] = (byte)(PH ^ 0x63 ^
                    ((PH & 0xff) << 1 | (PH & 0xff) >> 7) ^
                    ((PH & 0xff) << 2 | (PH & 0xff) >> 6) ^
                    ((PH & 0xff) << 3 | (PH & 0xff) >> 5) ^
                    ((PH & 0xff) << 4 | (PH & 0xff) >> 4) );
        }
        while ((PL & 0xff) != 1);

        // Zero has no inverse and the walk never reaches it, so its entry is set directly.
        SBOX[0] = 0x63;

        for (int i = 0; i < 256; i++)
        {
            // The tables are indexed by b = SBOX[i], so that T0[SBOX[x]] holds the multiples of x;
            // encryptBlock relies on this.
            int b = SBOX[i] & 0xff;
            INV_SBOX[b] = (byte)i;

            // Doubling in GF(2^8): shift left and, when the result reaches 256, xor the full
            // modulus 0x11b to clear bit 8. For example, 0x57 doubles to 0xae with no reduction.
            int b2 = (i << 1);
            if (b2 >= 256) b2 ^= 0x11b;

            int b4 = (b2 << 1);
            if (b4 >= 256) b4 ^= 0x11b;

            int b8 = (b4 << 1);
            if (b8 >= 256) b8 ^= 0x11b;

            // Field addition is xor, so 9x, 11x, 13x and 14x are built from x, 2x, 4x and 8x.
            int b9 = b8 ^ i;
            int b11 = b8 ^ b2 ^ i;
            int b13 = b8 ^ b4 ^ i;
            int b14 = b8 ^ b4 ^ b2;

            int t0i = (b14 << 24) | (b9 << 16) | (b13 << 8) | b11;

            T0[b] = t0i;
            T1[b] = (t0i >>> 8) | (t0i << 24);
            T2[b] = (t0i >>> 16) | (t0i << 16);
            T3[b] = (t0i >>> 24) | (t0i << 8);
        }

        // Each entry doubles the previous one in the field, so the top bytes run 0x01 through 0x80
        // and then 0x1b and 0x36. For example, 0x80 doubled gives 0x100 ^ 0x11b = 0x1b.
        RCON[0] = 0x1000000;
        int rcon = 1;
        for (int i = 1; i < 10; i++)
        {
            rcon <<= 1;
            if (rcon >= 256) rcon ^= 0x11b;
            RCON[i] = (rcon << 24);
        }
    }

    /**
     * Any key length other than 16 throws IllegalArgumentException. A numberOfRounds above 10 runs
     * past the ten RCON entries and throws ArrayIndexOutOfBoundsException. With 10 rounds the
     * result has 44 words.
     */
    public static int[] expandKey(byte[] key, int numberOfRounds)
    {
        if (key.length != 16)
            throw new IllegalArgumentException();

        int[] expKey = new int[4 * (numberOfRounds + 1)];

        int rcon = 0;
        int rconIdx = 0;
        int temp2 = 0;

        int i, j = 0;
        for (i = 0; i < 4;)
        {
            // Packs the key big-endian, four bytes per word; the first byte needs no mask because
            // the shift by 24 drops its sign-extended bits.
            expKey[i++] = (key[j++] << 24) |
                    ((key[j++] & 0xFF) << 16) |
                    ((key[j++] & 0xFF) << 8) |
                    (key[j++] & 0xFF);
        }

        int l = 4;
        while (l < expKey.length)
        {
            temp2 = expKey[l - 1];
            // rcon counts down from 4, so the rotate, substitute and round-constant step applies
            // at l = 4, 8, 12 and so on, the first word of each group of four.
            if (rcon == 0)
            {
                // Rotates left by one byte while substituting: the byte at bits 16 to 23 moves to
                // the top, and the top byte moves to the bottom.
                temp2 = ((SBOX[(temp2 >>> 16) & 0xFF] << 24) |
                        ((SBOX[(temp2 >>> 8) & 0xFF] & 0xFF) << 16) |
                        ((SBOX[temp2 & 0xFF] & 0xFF) << 8) |
                        (SBOX[(temp2 >>> 24) & 0xFF] & 0xFF));

                temp2 ^= RCON[rconIdx++];
                rcon = 4;
            }

            // Each new word is the word four places back xor temp2.
            expKey[l] = expKey[l - 4] ^ temp2;
            l++;
            rcon--;
        }

        return encryptBlock(key, expKey, numberOfRounds);
    }

    /**
     * Bytes are taken lowest first, and each byte is split into four 2-bit values, lowest bits
     * first. For example, a low byte of 0x1B yields {3, 2, 1, 0}.
     */
    public static byte[][] unpackBytes(int val)
    {
        byte[][] mc4 = new byte[4][];

        for (int i = 0; i < 4; i++, val >>>= 8)
        {
            mc4[i] = new byte[]{(byte)(val & 0x03),
                    (byte)((val >> 2) & 0x03),
                    (byte)((val >> 4) & 0x03),
                    (byte)((val >> 6) & 0x03)};
        }

        return mc4;
    }

    /**
     * Reverses the order of the round keys and passes the inner ones through the tables.
     */
    private static int[] encryptBlock(byte[] key, int[] expKey, int rounds)
    {
        if(key.length != 16)
            throw new IllegalArgumentException();

        int[] state = new int[4 * (rounds + 1)];

        int stateIdx = 0;
        // With rounds = 10, ekIdx starts at 40 and words 40 to 43 are copied. The -8 steps then
        // make the inner passes read 36 to 39, 32 to 35, and so on down to 4 to 7, and the final
        // copy reads 0 to 3.
        int ekIdx = rounds * 4;

        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx++] = expKey[ekIdx++];
        ekIdx -= 8;

        for (int i = 1; i < rounds; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                int t = expKey[ekIdx++];
                // The SBOX lookup cancels the SBOX indexing of the T tables, so this applies
                // InvMixColumns to the round-key word t.
                state[stateIdx++] = T0[SBOX[(t >>> 24)       ] & 0xFF] ^
                        T1[SBOX[(t >>> 16) & 0xFF] & 0xFF] ^
                        T2[SBOX[(t >>>  8) & 0xFF] & 0xFF] ^
                        T3[SBOX[(t       ) & 0xFF] & 0xFF];
            }
            // Each pass reads four words forward, so -8 moves back to the start of the previous
            // group.
            ekIdx -= 8;
        }

        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx++] = expKey[ekIdx++];
        state[stateIdx] = expKey[ekIdx];

        return state;
    }
}
