/*
 * Wraps a non-null object as a Glide cache key. Equality and hashCode come from the wrapped
 * object, while the disk digest comes from its string form. Two keys that are unequal in memory
 * can therefore share a disk digest when their toString outputs match.
 */
package app.cache.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    /**
     * The object goes through Preconditions.checkNotNull before it is stored, and every other
     * method dereferences it directly.
     */
    public ObjectKey(final Object o) {
        Preconditions.checkNotNull(o);
        this.object = o;
    }

    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        // The digest depends only on the wrapped object's toString, encoded with Key.CHARSET.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final boolean equals(final Object o) {
        // Only another ObjectKey can be equal: new ObjectKey("a") equals another new
        // ObjectKey("a"), but not the bare string "a".
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey)o).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ObjectKey{object=");
        sb.append(this.object);
        sb.append("}");
        return sb.toString();
    }
}
