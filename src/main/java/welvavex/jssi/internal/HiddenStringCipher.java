package welvavex.jssi.internal;

/**
 * The key schedule, round function and table step of the obfuscated string decoders, which the
 * sources do not hold. The hidden strings stay hidden: each piece refuses instead of decoding.
 * The decoders call them only for a non-empty encoded string.
 */
public final class HiddenStringCipher {

    public static void keySchedule(int[] key) {
        throw refused();
    }

    public static int round(int half) {
        throw refused();
    }

    public static int wrapIndex(int index, int size, int step, int modulus) {
        throw refused();
    }

    private static UnsupportedOperationException refused() {
        return new UnsupportedOperationException("hidden strings are not decoded");
    }
}
