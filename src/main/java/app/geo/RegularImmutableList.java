/*
 * An ImmutableList backed by an array whose first size slots are the elements. The constructor
 * stores the given array reference and does not copy it. internalArray, internalArrayStart (0) and
 * internalArrayEnd (size) expose that array directly. EMPTY is a shared zero-length instance.
 */
package app.geo;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final E get(int i) {
        // The index is checked against size rather than the array length, because the constructor
        // accepts an array longer than size.
        Checks.checkIndex(i, this.size);
        return (E) this.elements[i];
    }

    @Override
    public final int internalArrayStart() {
        return 0;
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
        // Returns the next free offset: copying 3 elements at offset 2 returns 5.
        return offset + count;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
