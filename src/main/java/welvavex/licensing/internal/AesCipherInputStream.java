/*
 * Every read path, including available and skip, goes through fillBuffer. fillBuffer keeps one
 * byte of look-ahead so it knows when the block it just decrypted is the last one, and then trims
 * that block's padding. decryptBlock turns 16 input bytes into 16 output bytes, picking each table
 * input through the inverted constructor tables. The state array and both block buffers are reused
 * for every block. The fields outPos, outLimit and nextByte carry the stream position from one
 * call to the next.
 */
package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import welvavex.jssi.internal.BlockCipher;

/**
 * Decrypts a stream of 16 byte blocks with table based rounds whose column order is permuted.
 */
public final class AesCipherInputStream extends FilterInputStream
{
    /**
     * Word tables taken from BlockCipher; each lookup is indexed by one state byte, so by a value
     * from 0 to 255.
     */
    private static final int[] te0 = BlockCipher.T0;
    private static final int[] te1 = BlockCipher.T1;
    private static final int[] te2 = BlockCipher.T2;
    private static final int[] te3 = BlockCipher.T3;
    private static final byte[] sbox = BlockCipher.INV_SBOX;
    private final int rounds;
    private final int[] roundKeys;
    /**
     * Entry [r][c] names which of the four state words supplies byte row r of output column c in
     * every round. decryptBlock needs rows 0 to 3, each giving a value from 0 to 3 in entries 0 to
     * 3.
     */
    private final byte[][] inverseTables;
    private final int[] state = new int[4];
    private final byte[] inBlock = new byte[16];
    private final byte[] outBlock = new byte[16];
    /**
     * Look-ahead byte: Integer.MAX_VALUE means nothing has been read yet, -1 means the input has
     * ended, and any other value is the first byte of the next block.
     */
    private int nextByte;
    /**
     * An outPos of 16 means the decrypted block is used up, so the next fillBuffer call must
     * decrypt another one.
     */
    private int outPos;
    private int outLimit;
    
    /**
     * Where row i holds value v at index j, the result holds j at index v, so {2,0,3,1} becomes
     * {1,3,0,2}. Each row must hold every index from 0 to length-1 once. A value outside that
     * range throws ArrayIndexOutOfBoundsException, and a repeated value leaves some entry at 0.
     * New arrays are built, so later changes to the caller's tables have no effect.
     */
    private static byte[][] invertPermutations(byte[][] permutations)
    {
        final byte[][] inverse = new byte[permutations.length][];
        for (int i = 0; i < permutations.length; ++i)
        {
            inverse[i] = new byte[permutations[i].length];
            for (int j = 0; j < permutations[i].length; ++j)
            {
                inverse[i][permutations[i][j]] = (byte)j;
            }
        }
        return inverse;
    }
    
    @Override
    public final int available() throws IOException
    {
        // Decrypts the next block first if the current one is used up, so the count is of
        // plaintext bytes with padding removed, and the call may block on the wrapped stream.
        this.fillBuffer();
        return this.outLimit - this.outPos;
    }
    
    @Override
    public final void close() throws IOException
    {
        super.close();
    }
    
    @Override
    public final synchronized void mark(final int readlimit)
    {
    }
    
    @Override
    public final boolean markSupported()
    {
        return false;
    }
    
    @Override
    public final synchronized void reset()
    {
    }
    
    @Override
    public final int read() throws IOException
    {
        this.fillBuffer();
        // Once a last block shorter than 16 has been read up to outLimit, outPos never returns to
        // 16, so fillBuffer leaves the buffer alone and every later call returns -1.
        if (this.outPos >= this.outLimit)
        {
            return -1;
        }
        return this.outBlock[this.outPos++] & 0xFF;
    }
    
    @Override
    public final int read(final byte[] b) throws IOException
    {
        return this.read(b, 0, b.length);
    }
    
    @Override
    public final int read(final byte[] b, final int off, final int len) throws IOException
    {
        // Copies one byte at a time and calls fillBuffer before each, so block boundaries may fall
        // anywhere in b. Returns len when b is filled, -1 if nothing was copied before the end,
        // and otherwise the count copied: with off 2 and len 10, stopping at i = 7 gives 10 - (12
        // - 7) = 5.
        final int endPos = off + len;
        int i = off;
        while (true)
        {
            if (i >= endPos)
            {
                return len;
            }
            this.fillBuffer();
            if (this.outPos >= this.outLimit)
            {
                if (i == off)
                {
                    return -1;
                }
                return len - (endPos - i);
            }
            b[i] = this.outBlock[this.outPos++];
            ++i;
        }
    }
    
    private int fillBuffer() throws IOException
    {
        // The first byte is fetched lazily on the first call rather than in the constructor.
        if (this.nextByte == Integer.MAX_VALUE)
        {
            this.nextByte = super.read();
        }
        if (this.outPos == 16)
        {
            this.inBlock[0] = (byte)this.nextByte;
            // Input ended where a block should start, which includes an empty stream on the very
            // first call.
            if (this.nextByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }
            int pos;
            int read;
            // Reads the other 15 bytes straight from the wrapped stream and stops at 16 bytes or
            // when a read returns 0 or -1. A short block throws, so the input length must be a
            // multiple of 16.
            for (pos = 1; pos < 16 && (read = super.in.read(this.inBlock, pos, 16 - pos)) > 0; pos += read)
            {}
            if (pos < 16)
            {
                throw new IllegalStateException("unexpected block size");
            }
            this.decryptBlock(this.inBlock, this.outBlock);
            // Fetching the following byte now tells whether this block is the last; if it is -1,
            // the padding rule below applies.
            this.nextByte = super.read();
            // For a last block whose final byte is 5, outLimit becomes 11, so the five padding
            // bytes, the length byte included, are never returned.
            this.outPos = 0;
            // The last block carries its padding length in its final byte
            this.outLimit = ((this.nextByte < 0) ? (16 - (this.outBlock[15] & 0xFF)) : 16);
        }
        return this.outLimit;
    }
    
    /**
     * Starting outPos and outLimit at 16 marks the buffer as used up, so the first read decrypts a
     * block. decryptBlock reads key words 0 to 4*rounds+3, which is 44 words for 10 rounds, so
     * roundKeys must be at least that long.
     */
    public AesCipherInputStream(final InputStream in, final int rounds, final byte[] key, final byte[][] mappingTables)
    {
        super(in);
        this.nextByte = Integer.MAX_VALUE;
        this.outPos = 16;
        this.outLimit = 16;
        this.rounds = rounds;
        this.roundKeys = BlockCipher.expandKey(key, rounds);
        this.inverseTables = invertPermutations(mappingTables);
    }
    
    private void decryptBlock(final byte[] src, final byte[] dst)
    {
        final int[] v = this.state;
        // Packs each group of four bytes big-endian; the masks drop the sign bits a negative byte
        // would spread when promoted to int.
        v[0] = ((src[0] << 24 & 0xFF000000) | (src[1] << 16 & 0xFF0000) | (src[2] << 8 & 0xFF00) | (src[3] & 0xFF));
        v[1] = ((src[4] << 24 & 0xFF000000) | (src[5] << 16 & 0xFF0000) | (src[6] << 8 & 0xFF00) | (src[7] & 0xFF));
        v[2] = ((src[8] << 24 & 0xFF000000) | (src[9] << 16 & 0xFF0000) | (src[10] << 8 & 0xFF00) | (src[11] & 0xFF));
        v[3] = ((src[12] << 24 & 0xFF000000) | (src[13] << 16 & 0xFF0000) | (src[14] << 8 & 0xFF00) | (src[15] & 0xFF));
        final int[] kr = this.roundKeys;
        // The first four key words are mixed in before any table round.
        v[0] ^= kr[0];
        v[1] ^= kr[1];
        v[2] ^= kr[2];
        v[3] ^= kr[3];
        int k = 4;
        // Runs rounds - 1 table rounds, each using four key words; with rounds of 1 the loop is
        // skipped and only the final substitution step runs.
        for (int i = 1; i < this.rounds; ++i)
        {
            // Word j XORs te0 of the top byte of word inverseTables[0][j], te1 of the second byte
            // of inverseTables[1][j], te2 of the third byte of inverseTables[2][j] and te3 of the
            // low byte of inverseTables[3][j], then key word k + j. The results wait in locals
            // because every word reads the old state, which must not change mid-round.
            final int w0 = AesCipherInputStream.te0[v[this.inverseTables[0][0]] >>> 24] ^ AesCipherInputStream.te1[v[this.inverseTables[1][0]] >>> 16 & 0xFF] ^ AesCipherInputStream.te2[v[this.inverseTables[2][0]] >>> 8 & 0xFF] ^ AesCipherInputStream.te3[v[this.inverseTables[3][0]] & 0xFF] ^ kr[k];
            final int w2 = AesCipherInputStream.te0[v[this.inverseTables[0][1]] >>> 24] ^ AesCipherInputStream.te1[v[this.inverseTables[1][1]] >>> 16 & 0xFF] ^ AesCipherInputStream.te2[v[this.inverseTables[2][1]] >>> 8 & 0xFF] ^ AesCipherInputStream.te3[v[this.inverseTables[3][1]] & 0xFF] ^ kr[k + 1];
            final int w3 = AesCipherInputStream.te0[v[this.inverseTables[0][2]] >>> 24] ^ AesCipherInputStream.te1[v[this.inverseTables[1][2]] >>> 16 & 0xFF] ^ AesCipherInputStream.te2[v[this.inverseTables[2][2]] >>> 8 & 0xFF] ^ AesCipherInputStream.te3[v[this.inverseTables[3][2]] & 0xFF] ^ kr[k + 2];
            final int w4 = AesCipherInputStream.te0[v[this.inverseTables[0][3]] >>> 24] ^ AesCipherInputStream.te1[v[this.inverseTables[1][3]] >>> 16 & 0xFF] ^ AesCipherInputStream.te2[v[this.inverseTables[2][3]] >>> 8 & 0xFF] ^ AesCipherInputStream.te3[v[this.inverseTables[3][3]] & 0xFF] ^ kr[k + 3];
            v[0] = w0;
            v[1] = w2;
            v[2] = w3;
            v[3] = w4;
            k += 4;
        }
        // Final round uses the substitution box only
        final int w6 = kr[k];
        final int w7 = kr[k + 1];
        final int w8 = kr[k + 2];
        final int w9 = kr[k + 3];
        // Each output byte is the box value of the same selected state byte, XORed with the
        // matching byte of kr[k] to kr[k+3]. The byte cast keeps only the low eight bits, so
        // neither the box byte's sign nor the key word's upper bits matter.
        dst[0] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[0][0]] >>> 24] ^ w6 >>> 24);
        dst[1] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[1][0]] >>> 16 & 0xFF] ^ w6 >>> 16);
        dst[2] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[2][0]] >>> 8 & 0xFF] ^ w6 >>> 8);
        dst[3] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[3][0]] & 0xFF] ^ w6);
        dst[4] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[0][1]] >>> 24] ^ w7 >>> 24);
        dst[5] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[1][1]] >>> 16 & 0xFF] ^ w7 >>> 16);
        dst[6] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[2][1]] >>> 8 & 0xFF] ^ w7 >>> 8);
        dst[7] = (byte)(w7 ^ AesCipherInputStream.sbox[v[this.inverseTables[3][1]] & 0xFF]);
        dst[8] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[0][2]] >>> 24] ^ w8 >>> 24);
        dst[9] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[1][2]] >>> 16 & 0xFF] ^ w8 >>> 16);
        dst[10] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[2][2]] >>> 8 & 0xFF] ^ w8 >>> 8);
        dst[11] = (byte)(w8 ^ AesCipherInputStream.sbox[v[this.inverseTables[3][2]] & 0xFF]);
        dst[12] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[0][3]] >>> 24] ^ w9 >>> 24);
        dst[13] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[1][3]] >>> 16 & 0xFF] ^ w9 >>> 16);
        dst[14] = (byte)(AesCipherInputStream.sbox[v[this.inverseTables[2][3]] >>> 8 & 0xFF] ^ w9 >>> 8);
        dst[15] = (byte)(w9 ^ AesCipherInputStream.sbox[v[this.inverseTables[3][3]] & 0xFF]);
    }
    
    @Override
    public final long skip(final long n) throws IOException
    {
        // Skips by reading single bytes through read(), so an n of zero or less returns 0, and the
        // result falls short of n only at the end of the data.
        long i;
        for (i = 0L; i < n && this.read() != -1; ++i)
        {}
        return i;
    }
}
