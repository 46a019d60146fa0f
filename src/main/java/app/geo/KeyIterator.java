/*
 * An iterator over a Dispatchers map that returns the element at the visited index of the map's
 * values array.
 */
package app.geo;

public final class KeyIterator extends MapItr {
    public final Dispatchers map;

    public KeyIterator(Dispatchers dispatchers) {
        super(dispatchers);
        this.map = dispatchers;
    }

    @Override
    public final Object entryAt(int i) {
        return this.map.values[i];
    }
}
