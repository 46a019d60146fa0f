/*
 * Wrapper over a native serial-number result giving the serial text and its status, deleting the
 * native object once in release.
 */
package welvavex.licensing.v2.wrapper;

public class SerialInfo {
    private transient long handle;
    private transient boolean owned = true;

    public SerialInfo(long handle) {
        this.handle = handle;
    }

    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_SerialInfoProxy(this.handle);
            }
            this.handle = 0;
        }
    }

    public final String getSerial() {
        return WelvavexLicensingJNI.SerialInfoProxy_getSerial(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }

    /**
     * Converts the native int status through SerialStatus.fromValue, so the mapping for unknown
     * codes lives there.
     */
    public final SerialStatus getStatus() {
        return SerialStatus.fromValue(WelvavexLicensingJNI.SerialInfoProxy_getStatus(this.handle, this));
    }

}
