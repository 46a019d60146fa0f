/*
 * Index-based wrapper over a native list of strings, reading size and elements through
 * WelvavexLicensingJNI and deleting the native list once on release.
 */
package welvavex.licensing.v2.wrapper;

public class StringVector {
    private transient long handle;
    private transient boolean owned = true;

    public StringVector(long handle) {
        this.handle = handle;
    }

    /**
     * Creates an empty native list and owns it.
     */
    public StringVector() {
        this(WelvavexLicensingJNI.new_StringVector());
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_StringVector(this.handle);
            }
            this.handle = 0;
        }
    }

    /**
     * Index is an int while size returns long; the native call handles range checks.
     */
    public final String get(int index) {
        return WelvavexLicensingJNI.StringVector_get(this.handle, this, index);
    }

    @Override
    public void finalize() {
        release();
    }

    public final long size() {
        return WelvavexLicensingJNI.StringVector_size(this.handle, this);
    }

}
