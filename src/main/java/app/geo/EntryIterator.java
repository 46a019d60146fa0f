/*
 * An iterator over a Dispatchers map; for each index that MapItr visits, it returns a new MapEntry
 * built from the map and that index.
 */
package app.geo;

public final class EntryIterator extends MapItr {
    public final Dispatchers map;

    public EntryIterator(Dispatchers dispatchers) {
        super(dispatchers);
        this.map = dispatchers;
    }

    @Override
    public final Object entryAt(int i) {
        return new MapEntry(this.map, i);
    }
}
