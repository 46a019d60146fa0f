package welvavex.licensing.v2.wrapper;

/**
 * The native list of the data items of a licence feature. The wrapper owns the native list and deletes it at most
 * once, on release.
 */
public class LicenseDataItems {
    private transient long handle;
    private transient boolean owned = true;

    public LicenseDataItems(long handle) {
        this.handle = handle;
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_LicenseDataItems(this.handle);
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
