package welvavex.licensing.internal;

import java.io.Writer;

/**
 * A writer that collects what is written in memory; StreamHelper writes a line through it to
 * learn the line separator.
 */
public final class OutputSink extends Writer {
    private final StringBuilder text = new StringBuilder();

    /** The argument only tells this constructor apart; it is not used. */
    public OutputSink(byte unused) {
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        text.append(chars, offset, length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
