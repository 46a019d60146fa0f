/*
 * count is the total number of bytes written, and baseCount is how many sit in chunks before
 * currentBuffer, so the next write goes to index count - baseCount. Each new chunk is at least
 * twice as long as the last one, so bytes already written are never moved. toByteArray joins the
 * chunks once, and writes and toByteArray synchronize on the instance.
 */
package welvavex.licensing.internal;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Output stream that collects bytes in a list of growing chunks instead of copying one array.
 */
public final class ChunkedOutputStream extends OutputStream
{
    /**
     * Shared zero-length array returned by toByteArray whenever nothing has been written.
     */
    private final static byte[] EMPTY = new byte[] {};
    
    private final List<byte[]> buffers = new ArrayList<>();
    
    private int bufferIndex;
    private byte[] currentBuffer;
    private int baseCount;
    private int count;
    
    public ChunkedOutputStream()
    {
        super();
        
        // The first chunk holds 1024 bytes.
        synchronized (this)
        {
            growBuffer(1024);
        }
    }
    
    @Override
    public final void close()
    {
        // No effect
    }
    
    @Override
    @Deprecated
    public final String toString()
    {
        return new String(toByteArray(), Charset.defaultCharset());
    }
    
    @Override
    public final synchronized void write(int b)
    {
        int index = this.count - baseCount;
        if (index == currentBuffer.length)
        {
            final int minCapacity = this.count + 1;
            growBuffer(minCapacity);
            index = 0;
        }
        currentBuffer[index] = (byte)b;
        ++count;
    }
    
    @Override
    public final void write(byte[] b, int off, int len)
    {
        // The (off + len) < 0 test catches int overflow of the sum.
        if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0)
        {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0)
        {
            return;
        }
        
        synchronized (this)
        {
            final int newCount = this.count + len;
            int remaining = len;
            int inBufferPos = this.count - baseCount;
            while (remaining > 0)
            {
                final int part = Math.min(remaining, currentBuffer.length - inBufferPos);
                // off + len - remaining is the first source byte not yet copied.
                System.arraycopy(b, off + len - remaining, currentBuffer, inBufferPos, part);
                
                remaining -= part;
                if (remaining > 0)
                {
                    // Writing 5000 bytes into an empty stream copies 1024 bytes, grows by
                    // max(2048, 5000 - 0) = 5000, and copies the other 3976 into the new chunk.
                    growBuffer(newCount);
                    inBufferPos = 0;
                }
            }
            this.count = newCount;
        }
    }
    
    public final synchronized byte[] toByteArray()
    {
        if (count == 0)
        {
            return EMPTY;
        }
        
        int remaining = count;
        final byte[] newBuf = new byte[remaining];
        
        int rewritten = 0;
        for (byte[] buf : buffers)
        {
            // Each chunk before the last is full, so only the last one supplies fewer bytes than
            // its length.
            final int chunk = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newBuf, rewritten, chunk);
            rewritten += chunk;
            remaining -= chunk;
            if (remaining == 0)
            {
                break;
            }
        }
        return newBuf;
    }
    
    private void growBuffer(int minCapacity)
    {
        if (bufferIndex < buffers.size() - 1)
        {
            baseCount += currentBuffer.length;
            currentBuffer = buffers.get(++bufferIndex);
        }
        else
        {
            int newBufferSize;
            if (currentBuffer == null)
            {
                newBufferSize = minCapacity;
                baseCount = 0;
            }
            else
            {
                // minCapacity - baseCount counts from the start of the current chunk. One
                // write(int) past a full 1024-byte chunk gives max(2048, 1025) = 2048.
                newBufferSize = Math.max(currentBuffer.length << 1, minCapacity - baseCount);
                baseCount += currentBuffer.length;
            }
            
            currentBuffer = new byte[newBufferSize];
            ++bufferIndex;
            buffers.add(currentBuffer);
        }
    }
}
