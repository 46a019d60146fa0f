/*
 * An entry-set view over a Dispatchers map. Each of contains, iterator and remove first asks the
 * map for a delegate Map and forwards to that map's entrySet when one exists. Otherwise it works
 * on the map's own arrays: contains finds the key's index and compares the stored value. remove
 * finds the matching key-value slot in the hash table, removes it, decrements count and bumps the
 * metadata. clear and size go straight to the map.
 */
package app.geo;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntrySet extends AbstractSet<Map.Entry> {
    public final Dispatchers map;

    public MapEntrySet(Dispatchers dispatchers) {
        this.map = dispatchers;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        Dispatchers dispatchers = this.map;
        Map delegate = dispatchers.delegate();
        if (delegate != null) {
            return delegate.entrySet().contains(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            int index = dispatchers.indexOf(entry.getKey());
            // The key and the value must both match; a present key paired with a different value
            // gives false.
            if (index != -1 && UploadWindow.equal(dispatchers.values[index], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        Dispatchers dispatchers = this.map;
        Map delegate = dispatchers.delegate();
        if (delegate != null) {
            return delegate.entrySet().iterator();
        }
        return new EntryIterator(dispatchers);
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        Dispatchers dispatchers = this.map;
        Map delegate = dispatchers.delegate();
        if (delegate != null) {
            return delegate.entrySet().remove(obj);
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // With no table allocated there is nothing to remove.
        if (dispatchers.isUnallocated()) {
            return false;
        }
        // the low five bits of the metadata give the width of the hash mask
        int mask = (1 << (dispatchers.metadata & 31)) - 1;
        // Example: metadata low bits of 4 give a mask of 15, so 16 buckets; lookupEntry returns -1
        // unless one slot holds both this key and this value.
        int index = UploadWindow.lookupEntry(entry.getKey(), entry.getValue(), mask, dispatchers.table, dispatchers.entries, dispatchers.keys, dispatchers.values);
        if (index == -1) {
            return false;
        }
        // removeAt gets the same mask that the lookup used.
        dispatchers.removeAt(index, mask);
        // count drops only after a successful removal.
        dispatchers.count--;
        // Adding 32 leaves the low five mask bits unchanged and adds one to the value held in the
        // higher bits.
        dispatchers.metadata += 32;
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
