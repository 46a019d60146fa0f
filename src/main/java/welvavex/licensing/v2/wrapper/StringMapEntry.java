/*
 * Map.Entry implementation backed by a native entry created from a key and a StringMap handle. Key
 * and value are read from native code on each call, and setValue writes through native code.
 */
package welvavex.licensing.v2.wrapper;

import java.util.Map;

public class StringMapEntry implements Map.Entry {
    private transient long handle;
    private transient boolean owned = true;

    /**
     * Private so callers build entries only from a key and a map.
     */
    private StringMapEntry(long handle) {
        this.handle = handle;
    }

    /**
     * Passes the map both as handle and object so the map stays reachable during native creation.
     */
    public StringMapEntry(String key, StringMap map) {
        this(WelvavexLicensingJNI.new_StringMapEntry(key, StringMap.getHandle(map), map));
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringMapEntry(this.handle);
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * The key is read from native code on each call rather than cached in Java.
     */
    @Override
    public Object getKey() {
        return WelvavexLicensingJNI.StringMapEntry_key_get(this.handle, this);
    }

    @Override
    public Object getValue() {
        return WelvavexLicensingJNI.StringMapEntry_getValue(this.handle, this);
    }

    /**
     * Casts to String, so a non-String value throws ClassCastException; the returned old value
     * comes from native code.
     */
    @Override
    public Object setValue(Object value) {
        String newValue = (String) value;
        return WelvavexLicensingJNI.StringMapEntry_setValue(this.handle, this, newValue);
    }

}
