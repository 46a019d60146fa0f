/*
 * Java handle over a native feature-info object: each getter forwards the stored native pointer to
 * WelvavexLicensingJNI, and release deletes the native counterpart at most once, normally from
 * finalize during garbage collection.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseFeatureInfo {
    /**
     * Native pointer, where 0 means no object; release resets it to 0 after deleting, and later
     * getters then pass 0 to native code.
     */
    private transient long handle;
    private transient boolean owned = true;

    public final String getName() {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getName(this.handle, this);
    }

    public final String getDataField(String key) {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getDataField(this.handle, this, key);
    }

    public LicenseFeatureInfo(long handle) {
        this.handle = handle;
    }

    /**
     * Synchronized and guarded by both fields, so a second call finds handle 0 and does nothing,
     * and the native delete runs at most once.
     */
    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicenseFeatureInfoProxy(this.handle);
            }
            this.handle = 0;
        }
    }

    public final String getData() {
        return WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getData(this.handle, this);
    }

    /**
     * Each call wraps a new native handle in its own LicenseDataItems object.
     */
    public final LicenseDataItems getDataItems() {
        return new LicenseDataItems(WelvavexLicensingJNI.ILicenseFeatureInfoProxy_getDataItems(this.handle, this));
    }

    @Override
    public void finalize() {
        release();
    }
}
