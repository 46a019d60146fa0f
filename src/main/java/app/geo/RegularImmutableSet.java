/*
 * An immutable hash set that keeps its elements twice: in the first size slots of a plain array,
 * and in an open-addressed table indexed by hash & mask. contains probes the table. iterator and
 * asList go through a RegularImmutableList over the same array, which is built on first use and
 * cached in cachedList. The hash code is computed before construction and passed in, so hashCode
 * only returns a field.
 */
package app.geo;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegularImmutableSet<E> extends ImmutableSet<E> {
    /**
     * EMPTY has a null table, so contains returns false without hashing.
     */
    public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(0, 0, 0, new Object[0], null);
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int hashCode;
    public final transient int size;

    public RegularImmutableSet(int hashCode, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hashCode = hashCode;
        this.size = size;
    }

    @Override
    public final UnmodifiableListIterator<E> asList() {
        // The list is built on the first call and reused after that.
        ImmutableList<E> immutableList = this.cachedList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.cachedList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        Object[] hashTable;
        // A null argument or a null table gives false with no probing.
        if (obj != null && (hashTable = this.table) != null) {
            // open addressing: probe consecutive slots until the element or an empty slot is found
            int hash = HashUtil.hash(obj);
            while (true) {
                // Example: with mask 7 and a starting hash of 13, probing visits slots 5, 6, 7,
                // then 0, because hash becomes index + 1 and 8 & 7 wraps to 0.
                int index = hash & this.mask;
                Object candidate = hashTable[index];
                // The loop stops only on a match or an empty slot, so the table must keep at least
                // one null slot.
                if (candidate == null) {
                    return false;
                }
                if (candidate.equals(obj)) {
                    return true;
                }
                hash = index + 1;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList<E> immutableList = this.cachedList;
        if (immutableList == null) {
            immutableList = createAsList();
            this.cachedList = immutableList;
        }
        return immutableList.listIterator(0);
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] destination) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, destination, offset, count);
        return offset + count;
    }

    @Override
    public final boolean isHashCodeFast() {
        // True because hashCode only returns a stored field.
        return true;
    }

    public final ImmutableList<E> createAsList() {
        ListHelper helper = ImmutableList.HELPER;
        // An empty set shares RegularImmutableList.EMPTY instead of allocating a list.
        if (this.size == 0) {
            return RegularImmutableList.EMPTY;
        }
        // The list shares this set's elements array without copying it.
        return new RegularImmutableList<>(this.size, this.elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
