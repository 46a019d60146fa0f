package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Supports reading from encrypted input streams according to a
 * specified data format, decrypting 8 byte blocks with a Feistel
 * cipher whose key is expanded in the constructor.
 * <p>
 * Mode 3 decrypts the blocks as Cipher Block Chaining.
 * </p>
 *
 */
public final class BlockDecryptInputStream extends FilterInputStream {
	
    /**
	 * ((sqrt(5.0)-1)*pow(2,15))
	 */
	private static final short DELTA;

	static {
		double goldenRatioPart = Math.sqrt(5.0) - 1.0;
		DELTA = (short) (int) (Math.pow(2.0, 15.0) * goldenRatioPart);
	}

	/**
     * The next byte after the current encrypted block.
     */
    private int nextByte = Integer.MAX_VALUE;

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
     * The index of the next data byte in block.
     */
    private int position;

    /**
     * The maximum index of valid data in block, or 8 if the entire
     * block is valid data.
     */
    private int limit;

    /**
     * The number of cipher rounds per block, kept in the range 5 to 16.
     */
    private int rounds;

    /**
     * A code indicating which block mode is being used; 3 selects
     * cipher block chaining.
     */
    private int mode;
    
	private int k0;
	private int k1;
	private int k2;
	private int k3;

    /**
     * Returns the next byte of decrypted data, or -1 at end of
     * stream.
     *
     * @return The next byte of decrypted data.
     * @throws IOException if an error occurs reading the underlying
     * data stream.
     */
    @Override
	public final int read()
        throws IOException
    {
        // If no more decrypted data, get more
        fillBuffer();
        // If the end of the block has been reached, presumably the
        // end of the stream as well, indicate end of stream
        if ( this.position >= this.limit )
        {
            return -1;
        }
        // Otherwise, return a byte from the decrypted buffer
        else
        {
            return this.block[this.position++]&(255); //convert signed to unsigned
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
    @Override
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
            if ( this.position >= this.limit )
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
                b[i] = this.block[this.position++];
            }
        }
        return len;
    }

	/**
     * Initializes a new instance of the BlockDecryptInputStream class.
     * @param inputStream Input stream where encrypted data read from.
     * @param key 64 bit encryption key.
     * @param keyType 0 expands the key with DELTA; any other value is mixed into the key.
     * @param initVector 64 bit initialization vector for CBC decryption.
     * @param rounds Number of cipher rounds per block, clamped to 5 to 16.
     * @param mode A code indicating which block mode is being used.
     */

	public BlockDecryptInputStream(InputStream inputStream, int[] key, int keyType,
								   byte[] initVector, int rounds, int mode) {
		super(inputStream);
		// Limit the round count to the range of 5 to 16
		this.rounds = Math.min(Math.max(rounds, 5), 16);
		// Allocate buffers
		this.block = new byte[8];
		this.chain = new byte[8];
		this.savedBlock = new byte[8];
		// Initially, the buffer is empty so no data can be copied out
		this.position = 8;
		this.limit = 8;
		this.mode = mode;
		// Initialize the CBC initialization vector
		if (mode == 3) {
			System.arraycopy(initVector, 0, this.chain, 0, 8);
		}
		// Combine the two key words into one 64 bit value
		long k = (((long) key[0] & 0xFFFFFFFFl) << 32)
				| ((long) key[1] & 0xFFFFFFFFl);
		if (keyType == 0) {
			// expand the key with DELTA
			k0 = (int) k;
			long shifted = k >> 3;
			k1 = (int) (DELTA * shifted >> 32);
			k2 = (int) (k >> 32);
			k3 = (int) (shifted + DELTA);
		} else {
			// mix the key type into the key
			k0 = (int) k;
			k1 = k0 * keyType;
			k2 = k0 ^ keyType;
			k3 = (int) (k >> 32);
		}

	}
    
    private int fillBuffer()
            throws IOException {
        if (this.nextByte==Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if ( this.position == 8 )
        {

                this.block[0] = (byte)this.nextByte;
                if (this.nextByte < 0) {
                    throw new IllegalStateException("unexpected block size");
                }
                int offset = 1;

                while(offset < 8) {
                    int len = this.in.read(this.block, offset, 8 - offset);
                    if(len <= 0) {
                        break;
                    }
                    offset += len;
                }
                if(offset < 8) {
                    throw new IllegalStateException("unexpected block size");
                }

                this.decryptBlock();
                this.nextByte = this.in.read();
                this.position = 0;

                // At the end of the stream the last byte holds the padding length
                if (this.nextByte < 0) {
                    this.limit = 8 - (this.block[7] & 0xff);
                }
                else {
                    this.limit = 8;
                }
            }
        return this.limit;
    }

    /**
     * Decrypts the 8 byte data block in the field "block".
     */
    private void decryptBlock() {
        // In CBC mode, save a copy of the encrypted version
        // to be used to xor with the next block.
        if ( this.mode==3 ) {
            System.arraycopy( this.block, 0, this.savedBlock, 0, this.block.length );
        }

 
        // First four bytes, big-endian
        int left =
          ( this.block[0] << 24 & 0xFF000000 ) |
          ( this.block[1] << 16 & 0x00FF0000 ) |
          ( this.block[2] <<  8 & 0x0000FF00 ) |
          ( this.block[3]       & 0x000000FF );

        // Last four bytes, big-endian
        int right =
          ( this.block[4] << 24 & 0xFF000000 ) |
          ( this.block[5] << 16 & 0x00FF0000 ) |
          ( this.block[6] <<  8 & 0x0000FF00 ) |
          ( this.block[7]       & 0x000000FF );

        // Undo the Feistel rounds, each with two half steps
        for( int i = 0; i < rounds; i++ ) {
            right -= (  ( left << 4 ) + k2 ) ^ ( left + ( rounds - i )*DELTA ) ^
                       ( ( left >>> 5 ) + k3 );
            left -= (  ( right << 4 ) + k0 ) ^ ( right + ( rounds-i )*DELTA ) ^
                      ( ( right >>> 5 ) + k1 );
        }

        this.block[0] = (byte)(left>>24);
        this.block[1] = (byte)(left>>16);
        this.block[2] = (byte)(left>>8);
        this.block[3] = (byte)(left);
        this.block[4] = (byte)(right>>24);
        this.block[5] = (byte)(right>>16);
        this.block[6] = (byte)(right>>8);
        this.block[7] = (byte)(right);

        if ( this.mode == 3 )
        {
            for( int i = 0; i < 8; i++ )
            {
                this.block[i] ^= this.chain[i];
            }
            System.arraycopy( this.savedBlock, 0, this.chain, 0, this.savedBlock.length );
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
    @Override
	public final int available() throws IOException
    {
        // If no more decrypted data, get more
        fillBuffer();
        return this.limit-this.position;
    }

    /**
     * Indicates whether this stream type supports <code>mark</code>
     * and <code>reset</code> methods, which it does not, so always
     * <code>false</code>.
     *
     * @return <code>true</code> if the stream supports marking, but
     * this stream never does.
     */
    @Override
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
    @Override
	public final long skip( long n )
        throws IOException
    {
        long i = 0;
        // Read until you have skipped n bytes or until the end of the stream is reached
        while ( i < n && this.read() != -1 )
        {
            i++;
        }
        // Return the number of bytes skipped
        return i;
    }}
