package welvavex.licensing.internal;

import java.nio.charset.Charset;

/**
 * The charset to write with: the given one, or the platform default for null.
 */
public final class CharsetSupport {

    public static Charset toCharset(Charset charset) {
        return charset == null ? Charset.defaultCharset() : charset;
    }
}
