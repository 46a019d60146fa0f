package app.cache.key;

import java.security.MessageDigest;

import t3.f;

public final class EmptySignature implements f {
    /**
     * A single shared instance; it holds no state.
     */
    public static final EmptySignature INSTANCE;

    static {
        INSTANCE = new EmptySignature();
    }

    @Override
    public final void a(final MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
