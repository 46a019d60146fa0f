package welvavex.jssi.interfaces;

import java.util.HashMap;

/**
 * Two-way table between the values of the public interfaces and the values of the wrapped
 * driver. A subclass fills it in fill(), which runs once when the table is built.
 */
public abstract class MappingTable<K, V> {
    private final HashMap<K, V> keyToValue = new HashMap<K, V>();
    private final HashMap<V, K> valueToKey = new HashMap<V, K>();

    public MappingTable() {
        fill();
    }

    public abstract void fill();

    public final void add(K key, V value) {
        keyToValue.put(key, value);
        valueToKey.put(value, key);
    }

    /** Null for a key that was never added. */
    public final V mapKeyToValue(K key) {
        return keyToValue.get(key);
    }

    /** Null for a value that was never added. */
    public final K mapValueToKey(V value) {
        return valueToKey.get(value);
    }
}
