package app.cache.key;

import androidx.activity.k_2;

import java.security.MessageDigest;

import t3.f;

public final class ObjectKey implements f {
    public final Object object;

    public ObjectKey(final Object o) {
        k_2.j(o);
        this.object = o;
    }

    @Override
    public final void a(final MessageDigest messageDigest) {
        // The digest depends only on the wrapped object's toString, encoded with f.a.
        messageDigest.update(this.object.toString().getBytes(f.a));
    }

    @Override
    public final boolean equals(final Object o) {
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
