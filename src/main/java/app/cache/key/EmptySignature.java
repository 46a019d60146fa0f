/*
 * A stateless Glide key, shared through one static instance, that adds nothing to a disk cache
 * key.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE;

    static {
        INSTANCE = new EmptySignature();
    }

    /**
     * The empty body leaves the digest unchanged, so hashing this key changes no disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
