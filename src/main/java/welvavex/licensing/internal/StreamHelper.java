/*
 * Copies streams through a 4096-byte buffer, reads a whole stream into a byte array via
 * ChunkedOutputStream, and writes strings in the platform default charset. Failures in the static
 * initializer and in writeString are rethrown through sneakyThrow, which lets checked exceptions
 * pass without a throws clause.
 */
package welvavex.licensing.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;

public final class StreamHelper
{
    static
    {
        // Prints one line separator through a PrintWriter over an OutputSink at class load; any
        // failure makes this class's initialization fail.
        try
        {
            final OutputSink sink = new OutputSink((byte) 0);
            final PrintWriter out = new PrintWriter(sink);
            
            out.println();
            out.close();
        }
        catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }
    
    public static int copy(final InputStream in, final OutputStream out) throws IOException
    {
        final long size = copyStream(in, out);
        // The copy has already finished when a total above Integer.MAX_VALUE is reported as -1.
        if (size > 2147483647L)
        {
            return -1;
        }
        return (int)size;
    }
    
    @Deprecated
    public static void writeString(final String value, final OutputStream out)
    {
        try
        {
            final Charset defaultCharset = Charset.defaultCharset();
            // A null value writes nothing.
            if (value != null)
            {
                final byte[] data = value.getBytes(CharsetSupport.toCharset(defaultCharset));
                out.write(data);
            }
        }
        catch (Throwable ex)
        {
            throw sneakyThrow(ex);
        }
    }
    
    public static byte[] readAll(final InputStream input) throws IOException
    {
        final ChunkedOutputStream output = new ChunkedOutputStream();
        copyStream(input, output);
        
        return output.toByteArray();
    }
    
    private static long copyStream(final InputStream in, final OutputStream out) throws IOException
    {
        long transferred = 0L;
        final byte[] buf = new byte[4096];
        int readBytes;
        // Stops only at -1; a read of 0 writes nothing and the loop continues.
        while (-1 != (readBytes = in.read(buf)))
        {
            out.write(buf, 0, readBytes);
            transferred += readBytes;
        }
        return transferred;
    }
    
    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // Type erasure removes the cast to T, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
