/*
 * Decrypts an input stream of whole 8-byte blocks, each in place, with rounds that add, shift and
 * XOR two 32-bit halves. The constructor clamps the round count and derives four key words from a
 * two-int key and a delta argument. In mode 3 each block is also chained to the previous
 * ciphertext, starting from the given vector. Reads go through fillBuffer, which keeps one byte of
 * look-ahead to spot the last block and drop its padding.
 */
package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockCipherInputStream extends FilterInputStream
{
    private static final short delta;
    private int rounds;
    private int mode;
    private int k1;
    private int k2;
    private int k3;
    private int k4;
    private int nextByte;
    /**
     * Holds the ciphertext block as read and, after decryptBlock, the plaintext in its place.
     */
    private byte[] block;
    /**
     * In mode 3, iv holds the previous block's ciphertext, and savedChain keeps the current
     * ciphertext until it replaces iv.
     */
    private byte[] iv;
    private byte[] savedChain;
    private int pos;
    private int limit;
    
    @Override
    public final int available() throws IOException
    {
        this.fillBuffer();
        return this.limit - this.pos;
    }
    
    @Override
    public final boolean markSupported()
    {
        return false;
    }
    
    @Override
    public final int read() throws IOException
    {
        this.fillBuffer();
        if (this.pos >= this.limit)
        {
            return -1;
        }
        return this.block[this.pos++] & 0xFF;
    }
    
    @Override
    public final int read(final byte[] b, final int offset, final int len) throws IOException
    {
        final int endPos = offset + len;
        int i = offset;
        while (true)
        {
            if (i >= endPos)
            {
                return len;
            }
            this.fillBuffer();
            if (this.pos >= this.limit)
            {
                if (i == offset)
                {
                    return -1;
                }
                return len - (endPos - i);
            }
            b[i] = this.block[this.pos++];
            ++i;
        }
    }
    
    public BlockCipherInputStream(final InputStream in, final int[] privateKey, final int delta, final byte[] initVec, final int rounds, final int mode)
    {
        super(in);
        this.nextByte = Integer.MAX_VALUE;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedChain = new byte[8];
        this.pos = 8;
        this.limit = 8;
        // Clamps to 5..16: 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3)
        {
            // Only mode 3 uses initVec, whose first 8 bytes are copied.
            System.arraycopy(initVec, 0, this.iv, 0, this.iv.length);
        }
        // privateKey[0] becomes the high half and privateKey[1] the low half; the mask stops a
        // negative low int from filling the high bits.
        final long bigKey = (4294967295L & (long)privateKey[0]) << 32 | (4294967295L & (long)privateKey[1]);
        // For a delta argument of 0, k2 is the high word of the static constant times bigKey
        // shifted right by 3 with sign, and k4 is the low word of that shifted key plus the
        // constant.
        if (delta == 0)
        {
            this.k1 = (int)bigKey;
            final long k = bigKey >> 3;
            final short n3 = BlockCipherInputStream.delta;
            this.k2 = (int)(n3 * k >> 32);
            this.k3 = (int)(bigKey >> 32);
            this.k4 = (int)(k + n3);
        }
        else
        {
            // k2 is the low word of key times delta, k3 is the low word XOR delta, and k4 is the
            // high word.
            this.k1 = (int)bigKey;
            this.k2 = (int)(bigKey * delta);
            this.k3 = ((int)bigKey ^ delta);
            this.k4 = (int)(bigKey >> 32);
        }
    }
    
    private int fillBuffer() throws IOException
    {
        if (this.nextByte == Integer.MAX_VALUE)
        {
            this.nextByte = super.read();
        }
        if (this.pos == 8)
        {
            this.block[0] = (byte)this.nextByte;
            if (this.nextByte < 0)
            {
                throw new IllegalStateException("unexpected block size");
            }
            int pos;
            int read;
            // A short block throws, so the input length must be a multiple of 8.
            for (pos = 1; pos < 8 && (read = super.in.read(this.block, pos, 8 - pos)) > 0; pos += read)
            {}
            if (pos < 8)
            {
                throw new IllegalStateException("unexpected block size");
            }
            this.decryptBlock();
            this.nextByte = super.read();
            this.pos = 0;
            // The last block carries its padding length in its final byte
            this.limit = ((this.nextByte < 0) ? (8 - (this.block[7] & 0xFF)) : 8);
        }
        return this.limit;
    }
    
    private void decryptBlock()
    {
        if (this.mode == 3)
        {
            // The ciphertext is saved before the block is overwritten with plaintext, because it
            // becomes the next iv.
            System.arraycopy(this.block, 0, this.savedChain, 0, this.block.length);
        }
        int hi = (this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
        int lo = (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);
        // Feistel rounds undone from the last to the first
        for (int i = 0; i < this.rounds; ++i)
        {
            // Since + binds tighter than ^, this is ((rounds - i) * delta + hi) ^ ((hi << 4) + k3)
            // ^ ((hi >>> 5) + k4). The multiplier counts down, so 5 rounds use 5, 4, 3, 2 and 1
            // times the constant.
            lo -= (this.rounds - i) * BlockCipherInputStream.delta + hi ^ (hi << 4) + this.k3 ^ (hi >>> 5) + this.k4;
            // Uses the lo just updated: ((lo << 4) + k1) ^ ((rounds - i) * delta + lo) ^ ((lo >>>
            // 5) + k2).
            hi -= (lo << 4) + this.k1 ^ (this.rounds - i) * BlockCipherInputStream.delta + lo ^ (lo >>> 5) + this.k2;
        }
        this.block[0] = (byte)(hi >> 24);
        this.block[1] = (byte)(hi >> 16);
        this.block[2] = (byte)(hi >> 8);
        this.block[3] = (byte)hi;
        this.block[4] = (byte)(lo >> 24);
        this.block[5] = (byte)(lo >> 16);
        this.block[6] = (byte)(lo >> 8);
        this.block[7] = (byte)lo;
        // As in cipher block chaining, the plaintext is XORed with the previous ciphertext, or
        // with initVec for the first block.
        if (this.mode == 3)
        {
            for (int i = 0; i < 8; ++i)
            {
                final byte[] block = this.block;
                final int n = i;
                block[n] ^= this.iv[i];
            }
            System.arraycopy(this.savedChain, 0, this.iv, 0, this.savedChain.length);
        }
    }
    
    @Override
    public final long skip(final long n) throws IOException
    {
        long i;
        for (i = 0L; i < n && this.read() != -1; ++i)
        {}
        return i;
    }
    
    static {
        // Round constant derived from the golden ratio
        final double goldenFraction = Math.sqrt(5.0) - 1.0;
        // 2^15 times (sqrt(5) - 1) is about 40503.5, which truncates to 40503. That is above the
        // short range, so the cast wraps it to 40503 - 65536 = -25033.
        delta = (short)(int)(Math.pow(2.0, 15.0) * goldenFraction);
    }
}
