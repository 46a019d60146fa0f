/*
 * An AbstractSet base that sends removeAll to BasemapBaseBinding.removeAllImpl and makes retainAll
 * reject a null collection before doing any work.
 */
package app.geo;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SafeAbstractSet<E> extends AbstractSet<E> {
    @Override
    public boolean removeAll(Collection<?> collection) {
        return BasemapBaseBinding.removeAllImpl(this, collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // Throws NullPointerException on a null collection before AbstractSet.retainAll runs.
        collection.getClass();
        return super.retainAll(collection);
    }
}
