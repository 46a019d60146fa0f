/*
 * Reads ciphertext from the wrapped stream, decrypts it one 16-byte block at a time into a buffer,
 * and serves bytes from that buffer through read, skip and available. Each of these first calls
 * fill, which decrypts a new block only once position reaches 16. Round keys come from
 * BlockCipher.expandKey, and the byte order of each round comes from the shift rows given to the
 * constructor, inverted once. The working arrays and read positions are instance fields changed on
 * every read without locking, so one instance serves one reader at a time.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts the wrapped stream in 16-byte blocks with a table-driven block cipher.
 * The last byte of the final block gives the number of padding bytes to drop.
 */
public final class DecryptingInputStream
  extends FilterInputStream
{
  private static final byte[] INV_SBOX = BlockCipher.INV_SBOX;
  private static final int[] TD0 = BlockCipher.T0;
  private static final int[] TD1 = BlockCipher.T1;
  private static final int[] TD2 = BlockCipher.T2;
  private static final int[] TD3 = BlockCipher.T3;
  private final int[] state = new int[4];
  private final byte[] block = new byte[16];
  private final byte[] decrypted = new byte[16];
  private final int[] roundKeys;
  private final byte[][] shifts;
  /**
   * Integer.MAX_VALUE marks that nothing has been read ahead yet; otherwise this holds the first
   * byte of the next block, or -1 at end of stream.
   */
  private int nextByte = Integer.MAX_VALUE;
  /**
   * Starting at 16 makes the first fill decrypt a block; limit stays 16 except after the final
   * block, where it stops before the padding.
   */
  private int position = 16;
  private int limit = 16;
  private final int rounds;
  
  public final int read()
    throws IOException
  {
    fill();
    if (position >= limit) {
      return -1;
    }
    return decrypted[(position++)] & 0xFF;
  }
  
  public final int read(byte[] paramArrayOfByte)
    throws IOException
  {
    return read(paramArrayOfByte, 0, paramArrayOfByte.length);
  }
  
  public final int read(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
    throws IOException
  {
    int i = paramInt1 + paramInt2;
    for (int j = paramInt1; j < i; j++)
    {
      fill();
      if (position >= limit) {
        // Returns -1 only if nothing was copied, else the count copied: with off 0 and len 10,
        // stopping at j 3 gives 10 - (10 - 3) = 3.
        return j == paramInt1 ? -1 : paramInt2 - (i - j);
      }
      paramArrayOfByte[j] = decrypted[(position++)];
    }
    return paramInt2;
  }
  
  public DecryptingInputStream(InputStream paramInputStream, int paramInt, byte[] paramArrayOfByte, byte[][] paramArrayOfByte1)
  {
    super(paramInputStream);
    rounds = paramInt;
    roundKeys = BlockCipher.expandKey(paramArrayOfByte, paramInt);
    // decryptBlock indexes the inverted rows as state[shifts[row][column]] to pick the source word
    // for each byte position.
    shifts = invert(paramArrayOfByte1);
  }
  
  /**
   * Decrypts the next block once the current one is used up and returns the
   * number of readable bytes in it. One byte is read ahead to detect the final block.
   */
  private int fill()
    throws IOException
  {
    if (nextByte == Integer.MAX_VALUE) {
      // Only the first call reads here; after that the read-ahead done at the end of each block
      // supplies this byte.
      nextByte = in.read();
    }
    if (position == 16)
    {
      byte[] arrayOfByte = block;
      arrayOfByte[0] = ((byte)nextByte);
      // An empty input stream throws here, as does reading on after a final block whose padding
      // count is 0, since position then reaches 16.
      if (nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      int i = 1;
      int j;
      do
      {
        // InputStream.read may return fewer bytes than asked, so this loops until the block holds
        // 16 bytes or the stream ends.
        j = in.read(arrayOfByte, i, 16 - i);
        if (j <= 0) {
          break;
        }
        i += j;
      } while (i < 16);
      // A trailing partial block is rejected, so the ciphertext length must be a multiple of 16.
      if (i < 16) {
        throw new IllegalStateException("unexpected block size");
      }
      decryptBlock(block, decrypted);
      // A -1 here means the block just decrypted is the last one, which turns on padding removal
      // below.
      j = nextByte = in.read();
      position = 0;
      // Example: a final block ending in 4 gives limit 12; a padding byte above 16 gives a
      // negative limit, so reads return -1 at once.
      limit = (j < 0 ? 16 - (decrypted[15] & 0xFF) : 16);
    }
    return limit;
  }
  
  /** Builds the inverse permutation of each row. */
  private static byte[][] invert(byte[][] paramArrayOfByte)
  {
    byte[][] arrayOfByte = new byte[paramArrayOfByte.length][];
    for (int i = 0; i < paramArrayOfByte.length; i++)
    {
      arrayOfByte[i] = new byte[paramArrayOfByte[i].length];
      for (int j = 0; j < paramArrayOfByte[i].length; j++) {
        // Each row must hold every index from 0 to its length minus 1 exactly once; a repeated
        // value leaves some slot at 0, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException. Example: row {1, 2, 0} inverts to {2, 0, 1}.
        arrayOfByte[i][paramArrayOfByte[i][j]] = ((byte)j);
      }
    }
    return arrayOfByte;
  }
  
  private void decryptBlock(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
  {
    // Each 4 bytes are packed big-endian into one int and XORed with the first key words; byte 0
    // needs no mask because shifting by 24 pushes its sign extension out.
    state[0] = ((paramArrayOfByte1[0] << 24 | (paramArrayOfByte1[1] & 0xFF) << 16 | (paramArrayOfByte1[2] & 0xFF) << 8 | paramArrayOfByte1[3] & 0xFF) ^ roundKeys[0]);
    state[1] = ((paramArrayOfByte1[4] << 24 | (paramArrayOfByte1[5] & 0xFF) << 16 | (paramArrayOfByte1[6] & 0xFF) << 8 | paramArrayOfByte1[7] & 0xFF) ^ roundKeys[1]);
    state[2] = ((paramArrayOfByte1[8] << 24 | (paramArrayOfByte1[9] & 0xFF) << 16 | (paramArrayOfByte1[10] & 0xFF) << 8 | paramArrayOfByte1[11] & 0xFF) ^ roundKeys[2]);
    
    state[3] = ((paramArrayOfByte1[12] << 24 | (paramArrayOfByte1[13] & 0xFF) << 16 | (paramArrayOfByte1[14] & 0xFF) << 8 | paramArrayOfByte1[15] & 0xFF) ^ roundKeys[3]);
    int i = 4;
    // Runs rounds - 1 table rounds of four key words each, so with the four words before and
    // after, roundKeys must hold 4 * (rounds + 1) words.
    for (int j = 1; j < rounds; j++)
    {
      // New words go into locals before state is overwritten because each one reads bytes from
      // several state words.
      int k = 
        TD0[(state[shifts[0][0]] >>> 24)] ^ 
        TD1[(state[shifts[1][0]] >>> 16 & 0xFF)] ^ 
        TD2[(state[shifts[2][0]] >>> 8 & 0xFF)] ^ 
        TD3[(state[shifts[3][0]] & 0xFF)] ^ roundKeys[(i++)];
      
      int m = 
        TD0[(state[shifts[0][1]] >>> 24)] ^ 
        TD1[(state[shifts[1][1]] >>> 16 & 0xFF)] ^ 
        TD2[(state[shifts[2][1]] >>> 8 & 0xFF)] ^ 
        TD3[(state[shifts[3][1]] & 0xFF)] ^ roundKeys[(i++)];
      
      int n = 
        TD0[(state[shifts[0][2]] >>> 24)] ^ 
        TD1[(state[shifts[1][2]] >>> 16 & 0xFF)] ^ 
        TD2[(state[shifts[2][2]] >>> 8 & 0xFF)] ^ 
        TD3[(state[shifts[3][2]] & 0xFF)] ^ roundKeys[(i++)];
      
      int i1 = 
        TD0[(state[shifts[0][3]] >>> 24)] ^ 
        TD1[(state[shifts[1][3]] >>> 16 & 0xFF)] ^ 
        TD2[(state[shifts[2][3]] >>> 8 & 0xFF)] ^ 
        TD3[(state[shifts[3][3]] & 0xFF)] ^ roundKeys[(i++)];
      
      state[0] = k;
      state[1] = m;
      state[2] = n;
      state[3] = i1;
    }
    // The last round uses INV_SBOX instead of the tables; the byte cast keeps only the low 8 bits
    // of each shifted key XOR.
    int j = roundKeys[(i++)];
    paramArrayOfByte2[0] = ((byte)((INV_SBOX[(state[shifts[0][0]] >>> 24)] ^ j >>> 24)));
    paramArrayOfByte2[1] = ((byte)((INV_SBOX[(state[shifts[1][0]] >>> 16 & 0xFF)] ^ j >>> 16)));
    paramArrayOfByte2[2] = ((byte)((INV_SBOX[(state[shifts[2][0]] >>> 8 & 0xFF)] ^ j >>> 8)));
    paramArrayOfByte2[3] = ((byte)(INV_SBOX[(state[shifts[3][0]] & 0xFF)] ^ j));
    int k = roundKeys[(i++)];
    paramArrayOfByte2[4] = ((byte)((INV_SBOX[(state[shifts[0][1]] >>> 24)] ^ k >>> 24)));
    paramArrayOfByte2[5] = ((byte)((INV_SBOX[(state[shifts[1][1]] >>> 16 & 0xFF)] ^ k >>> 16)));
    paramArrayOfByte2[6] = ((byte)((INV_SBOX[(state[shifts[2][1]] >>> 8 & 0xFF)] ^ k >>> 8)));
    paramArrayOfByte2[7] = ((byte)(k ^ INV_SBOX[(state[shifts[3][1]] & 0xFF)]));
    int m = roundKeys[(i++)];
    paramArrayOfByte2[8] = ((byte)((INV_SBOX[(state[shifts[0][2]] >>> 24)] ^ m >>> 24)));
    paramArrayOfByte2[9] = ((byte)((INV_SBOX[(state[shifts[1][2]] >>> 16 & 0xFF)] ^ m >>> 16)));
    paramArrayOfByte2[10] = ((byte)((INV_SBOX[(state[shifts[2][2]] >>> 8 & 0xFF)] ^ m >>> 8)));
    paramArrayOfByte2[11] = ((byte)(m ^ INV_SBOX[(state[shifts[3][2]] & 0xFF)]));
    int n = roundKeys[(i++)];
    paramArrayOfByte2[12] = ((byte)((INV_SBOX[(state[shifts[0][3]] >>> 24)] ^ n >>> 24)));
    paramArrayOfByte2[13] = ((byte)((INV_SBOX[(state[shifts[1][3]] >>> 16 & 0xFF)] ^ n >>> 16)));
    paramArrayOfByte2[14] = ((byte)((INV_SBOX[(state[shifts[2][3]] >>> 8 & 0xFF)] ^ n >>> 8)));
    paramArrayOfByte2[15] = ((byte)(n ^ INV_SBOX[(state[shifts[3][3]] & 0xFF)]));
  }
  
  public final int available()
    throws IOException
  {
    fill();
    // Counts only bytes left in the current decrypted block, and may consume input to decrypt the
    // next one.
    return limit - position;
  }
  
  public final void close()
    throws IOException
  {
    super.close();
  }
  
  /**
   * Does nothing, in line with markSupported returning false.
   */
  public final synchronized void mark(int paramInt) {}
  
  public final boolean markSupported()
  {
    return false;
  }
  
  public final synchronized void reset() {}
  
  public final long skip(long paramLong)
    throws IOException
  {
    long l;
    // Skips by single-byte reads, stopping at end of stream and returning the count actually
    // skipped; a count of 0 or less returns 0.
    for (l = 0L; (l < paramLong) && (read() != -1); l += 1L) {}
    return l;
  }
}
