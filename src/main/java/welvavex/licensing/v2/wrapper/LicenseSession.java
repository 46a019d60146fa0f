package welvavex.licensing.v2.wrapper;

/**
 * A signed-in session of the native licensing engine. The wrapper owns the native session and
 * deletes it at most once, on release.
 */
public class LicenseSession {
    private transient long handle;
    private transient boolean owned = true;

    public LicenseSession(long handle) {
        this.handle = handle;
    }

    /** Zero for a null session. */
    public static long getHandle(LicenseSession session) {
        return (session == null) ? 0 : session.handle;
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicenseSessionProxy(this.handle);
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() {
        release();
    }
}
