package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Supports reading from encrypted input streams according to a
 * specified data format.
 * <p>
 * Mode 2 decrypts the blocks as Cipher Block Chaining.
 * </p>
 */
public final class DecryptingInputStream extends FilterInputStream {
	
    /**
     * The next byte after the current encrypted block.
     */
    private int nextByte = Integer.MAX_VALUE;

    /**
     * The encryption algorithm.
     */
    private BlockCipher cipher;

    /**
     * The current decrypted block.
     */
    private byte[] block;

    /**
     * The saved value of the current cipher block for CBC decryption.
     */
    private byte[] savedBlock;

    /**
     * The decryption initialization vector.
     */
    private byte[] chain;

    /**
     * Temporary data buffer used while decrypting, distinct from
     * block because during CBC chaining, both are needed simultaneously.
     */
    private int[] cipherBlock;

    /**
     * The index of the next data byte in block.
     */
    private int position;

    /**
     * The maximum index of valid data in block, or 8 if the entire
     * block is valid data.
     */
    private int limit;

    /**
     * The number of cipher rounds per block, kept in the range 3 to 16.
     */
    private final int rounds;

    /**
     * A code indicating which block mode is being used; 2 selects
     * cipher block chaining.
     */
    private int mode;

    /**
     * Returns the next byte of decrypted data, or -1 at end of
     * stream.
     *
     * @return The next byte of decrypted data.
     * @throws IOException if an error occurs reading the underlying
     * data stream.
     */
    public final int read()
        throws IOException
    {
        // If no more decrypted data, get more
        fillBuffer();
        // If the end of the block has been reached, presumably the
        // end of the stream as well, indicate end of stream
        if ( position >= limit )
        {
            return -1;
        }
        // Otherwise, return a byte from the decrypted buffer
        else
        {
            return block[position++]&(255); //convert signed to unsigned
        }
    }

    /**
     * Reads up to <code>len</code> bytes of decrypted data into the
     * array <code>b</code>.
     *
     * @param b The byte array to receive the data.
     * @param offset The offset into <code>b</code> of the first
     * element to use (usually <code>0</code> to indicate the start of
     * <code>b</code>).
     * @param len The number of bytes to read at most.
     * @return The number of bytes read or -1 if the end of the stream
     * was reached before any data could be read.
     * @throws IOException if an error occurs reading the underlying
     * data stream.
     * @throws NullPointerException if <code>b</code> is <code>null</code>.
     */
    public final int read( byte[] b, int offset, int len )
        throws IOException
    {
        int max = offset + len;
        for ( int i = offset; i < max; i++ )
        {
            // If no more decrypted data, get more
            fillBuffer();
            // If the end of the block has been reached presumably the
            // end of the stream, either stop filling or, if no bytes
            // have yet been filled, indicate end of stream
            if ( position >= limit )
            {
                if ( i == offset )
                {
                    return -1;
                }
                else
                {
                    // return how many bytes were actually copied
                    return len - (max - i);
                }
            }
            // Otherwise, transfer one byte from the decrypted buffer
            else
            {
                b[i] = block[position++];
            }
        }
        return len;
    }

    /**
     * Initializes a new instance of the DecryptingInputStream class.
     *
     * @param inputStream Input stream where encrypted data read from.
     * @param key Encryption key.
     * @param initVector 64 bit initialization vector for CBC decryption.
     * @param rounds Number of cipher rounds per block, clamped to 3 to 16.
     * @param decryptLengthFirst Not used by this stream.
     * @param mode A code indicating which block mode is being used.
     */
    public DecryptingInputStream (
            InputStream inputStream, int[] key, byte[] initVector,
            int rounds, boolean decryptLengthFirst, int mode
        )
    {
        super( inputStream );    
        // Limit the round count to the range of 3 to 16
        this.rounds = Math.min( Math.max( rounds, 3 ), 16 );
        // Allocate buffers
        this.block = new byte[8];
        this.chain = new byte[8];
        this.savedBlock = new byte[8];
        this.cipherBlock = new int[2];
        // Initially, the buffer is empty so no data can be copied out
        this.position = 8;
        this.limit = 8;
        this.mode = mode;
        // Initialize the CBC initialization vector
        if ( mode==2 )
        {
           System.arraycopy( initVector, 0, chain, 0, 8 );
        }
        this.cipher = new BlockCipher(key, this.rounds, true, false);
    }
    private int fillBuffer()
            throws IOException {
        if (nextByte==Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if ( position == 8 )
        {
            block[0] = (byte)nextByte;  
            int offset = 1;
            
            if ( nextByte < 0 )
            {
                throw new IllegalStateException("unexpected block size");
            }
            
            while (offset < 8)
            {
                int len = in.read(block, offset, 8-offset);

                if (len <= 0) {
                    break;
                }

                offset += len;
            }
            
            if (offset < 8)
            {
                throw new IllegalStateException("unexpected block size");
            }

            decryptBlock();         
            nextByte = in.read();
            position = 0;

            // At the end of the stream the last byte holds the padding length
            if (nextByte < 0) {
              limit = 8 - (block[7] & 0xff);
            }
            else {
              limit = 8;
            }
        }
        return limit;
    }

    /**
     * Decrypts the 8 byte data block in the field "block".
     */
    private void decryptBlock()
    {
        // In CBC mode, save a copy of the encrypted version 
        // to be used to xor with the next block.
        if( mode==2 )
        {
            System.arraycopy( block, 0, savedBlock, 0, block.length );
        }

        // First four bytes, big-endian
        int left =
          ( block[0] << 24 & 0xFF000000 ) |
          ( block[1] << 16 & 0x00FF0000 ) |
          ( block[2] <<  8 & 0x0000FF00 ) |
          ( block[3]       & 0x000000FF );
    
        // Last four bytes, big-endian
        int right =
          ( block[4] << 24 & 0xFF000000 ) |
          ( block[5] << 16 & 0x00FF0000 ) |
          ( block[6] <<  8 & 0x0000FF00 ) |
          ( block[7]       & 0x000000FF );

        BlockCipherEngine.process(left, right, false, rounds, 
                            this.cipher.key, this.cipher.schedule, cipherBlock);
    
        left = cipherBlock[0];
        right = cipherBlock[1];
    
        block[0] = (byte)(left>>24);
        block[1] = (byte)(left>>16);
        block[2] = (byte)(left>>8);
        block[3] = (byte)(left);
        block[4] = (byte)(right>>24);
        block[5] = (byte)(right>>16);
        block[6] = (byte)(right>>8);
        block[7] = (byte)(right);

        // In CBC mode, each block is xored with the preceding ciphertext block
        if ( mode == 2 )
        {
            for( int i = 0; i < 8; i++ )
            {
                block[i] ^= chain[i];
            }
    
            // Save a copy of the ciphertext for use in the next chain step
            System.arraycopy( savedBlock, 0, chain, 0, savedBlock.length );   
        }
    }

    /**
     * Returns the number of decrypted bytes currently available for
     * reading.
     *
     * @return Number of bytes available for reading.
     * @throws IOException if an I/O error occurs reading the
     * underlying data stream.
     */
    public final int available() throws IOException
    {
        // If no more decrypted data, get more
        fillBuffer();
        return limit-position;
    }

    /**
     * Indicates whether this stream type supports <code>mark</code>
     * and <code>reset</code> methods, which it does not, so always
     * <code>false</code>.
     *
     * @return <code>true</code> if the stream supports marking, but
     * this stream never does.
     */
    public final boolean markSupported()
    {
        return false;
    }

    /**
     * Advances the stream by the specified number of bytes.
     *
     * @param n The number of bytes desired to be skipped.
     * @return The number of bytes actually skipped.
     * @throws IOException if an I/O error occurs reading the
     * underlying data stream.
     */
    public final long skip( long n )
        throws IOException
    {
        long i = 0;
        // Read until you have skipped n bytes or until the end of the stream is reached
        while ( i < n && read() != -1 ) {
            i++;
        }
        // Return the number of bytes skipped
        return i;
    }
}
