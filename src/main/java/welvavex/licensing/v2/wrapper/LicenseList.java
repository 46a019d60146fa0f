package welvavex.licensing.v2.wrapper;

/**
 * The native list of the licences of a licence group. The wrapper owns the native list and deletes it at most
 * once, on release.
 */
public class LicenseList {
    private transient long handle;
    private transient boolean owned = true;

    public LicenseList(long handle) {
        this.handle = handle;
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_LicenseList(this.handle);
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
