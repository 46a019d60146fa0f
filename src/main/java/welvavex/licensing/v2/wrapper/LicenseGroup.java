/*
 * Read-only wrapper over a native license group holding dates, expiry, field-locking and user
 * details for one app. Each getter passes the native pointer, plus this object so it stays
 * reachable during the call, to WelvavexLicensingJNI. getMessages and getLicenses hand out new
 * wrapper objects. The group deletes its native object once, from release.
 */
package welvavex.licensing.v2.wrapper;

public class LicenseGroup {
    public final String getAppId() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getAppID(this.handle, this);
    }

    public final boolean isAppKnown(String appId) {
        return WelvavexLicensingJNI.ILicenseGroupProxy_isAppKnown(this.handle, this, appId);
    }
    /**
     * Native pointer set by the constructor; 0 after release.
     */
    private transient long handle;
    /**
     * True means this wrapper deletes the native object in release.
     */
    private transient boolean owned = true;

    public LicenseGroup(long handle) {
        this.handle = handle;
    }

    /**
     * Runs the native delete only while owned, then clears both fields, so repeated calls are
     * harmless.
     */
    synchronized private void release() {
        if (this.handle != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_ILicenseGroupProxy(this.handle);
            }
            this.handle = 0;
        }
    }

    public final String getFieldLockedEndDate() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getFieldLockedEndDate(this.handle, this);
    }

    public final String getIssued() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getIssued(this.handle, this);
    }

    /**
     * Day counts come straight from native code as int, with no Java-side checking.
     */
    public final int getDaysUntilExpired() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_daysUntilExpired(this.handle, this);
    }

    public final boolean hasExpired() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_hasExpired(this.handle, this);
    }

    /**
     * Each call builds a new MessageVector that owns the returned handle and deletes it when that
     * vector is released.
     */
    public final MessageVector getMessages() {
        return new MessageVector(WelvavexLicensingJNI.ILicenseGroupProxy_getMessages(this.handle, this));
    }

    public final LicenseList getLicenses() {
        return new LicenseList(WelvavexLicensingJNI.ILicenseGroupProxy_getLicenses(this.handle, this));
    }

    public final int getMaxFieldLockingAllowanceInDays() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getMaxFieldLockingAllowanceInDays(this.handle, this);
    }

    /**
     * Ties native cleanup to garbage collection, so the native group lives until this wrapper
     * becomes unreachable.
     */
    @Override
    public void finalize() {
        release();
    }

    public final boolean isFieldLockedToDevice() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getIsFieldLockedToDevice(this.handle, this);
    }

    public final int getDaysSinceLastFetched() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_daysSinceLastFetched(this.handle, this);
    }

    public final String getExpires() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getExpires(this.handle, this);
    }

    public final String getUserTid() {
        return WelvavexLicensingJNI.ILicenseGroupProxy_getUserTID(this.handle, this);
    }

}
