/*
 * Java Map view of a native string-to-string map. Size, emptiness, clear and put go straight to
 * native calls. entrySet, keySet and values copy current content into new Java collections, so
 * later native changes do not show in them. Other reads such as get come from AbstractMap, which
 * walks entrySet.
 */
package welvavex.licensing.v2.wrapper;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StringMap extends AbstractMap {
    private transient long handle;
    /**
     * When false, release only zeroes the handle and leaves the native map to its other holder.
     */
    private transient boolean owned;

    public StringMap(long handle, boolean owned) {
        this.owned = owned;
        this.handle = handle;
    }

    /**
     * Lets StringMapEntry and native calls get the pointer; null maps to 0.
     */
    public static long getHandle(StringMap obj) {
        return (obj == null) ? 0 : obj.handle;
    }

    private String removeEntry(Object o) {
        String result = (String) get(o);
        removeEntry(o);
        return result;
    }

    /**
     * Allocates a fresh native map and owns it.
     */
    public StringMap() {
        this(WelvavexLicensingJNI.new_StringMap__SWIG_0(), true);
    }

    private boolean hasKey(String key) {
        return WelvavexLicensingJNI.StringMap_has_key(this.handle, this, key);
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringMap(this.handle);
            }
            this.handle = 0;
        }
    }

    @Override
    public void clear() {
        WelvavexLicensingJNI.StringMap_clear(this.handle, this);
    }

    /**
     * Sizes a key array from size(), has native code fill it, then builds one StringMapEntry per
     * key; with 2 keys, the array length is 2 and 2 entries are made, each bound to this map's
     * handle.
     */
    @Override
    public Set<Map.Entry<String,String>> entrySet() {
        Set<Map.Entry<String,String>> result = new HashSet<>(size());
        String[] keys = new String[size()];
        WelvavexLicensingJNI.StringMap_allKeys(this.handle, this, keys);
        for (String key: keys)
            result.add(new StringMapEntry(key, this));
        return result;
    }

    @Override
    public void finalize() {
        release();
    }

    @Override
    public boolean isEmpty() {
        return WelvavexLicensingJNI.StringMap_isEmpty(this.handle, this);
    }

    /**
     * Copies the keys into a new HashSet, so removing from the returned set does not change the
     * native map.
     */
    @Override
    public java.util.Set<String> keySet() {
        String[] keys = new String[size()];
        WelvavexLicensingJNI.StringMap_allKeys(this.handle, this, keys);
        return new java.util.HashSet<>(Arrays.asList(keys));
    }

    /**
     * Reads the old value only when hasKey is true, so an absent key returns null; then it always
     * sets the new value.
     */
    @Override
    public Object put(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        String value = (String) valueObject;
        String result = hasKey(key) ? WelvavexLicensingJNI.StringMap_get(this.handle, this, key) : null;
        WelvavexLicensingJNI.StringMap_set(this.handle, this, key, value);
        return result;
    }

    @Override
    public Object remove(Object key) {
        String result = (String) get(key);
        get(key);
        removeEntry(key);
        return result;
    }

    /**
     * Narrows the native count to int as the Map interface requires.
     */
    @Override
    public int size() {
        return (int) WelvavexLicensingJNI.StringMap_size_impl(this.handle, this);
    }

    @Override
    public java.util.Collection<String> values() {
        // Like keySet, copies a snapshot sized by size() into a new ArrayList.
        String[] values = new String[size()];
        WelvavexLicensingJNI.StringMap_allValues(this.handle, this, values);
        return new java.util.ArrayList<>(Arrays.asList(values));
    }

}
