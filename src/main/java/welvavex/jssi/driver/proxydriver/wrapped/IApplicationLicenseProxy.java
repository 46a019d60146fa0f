/*
 * Wraps a native application-license object. It holds the object's native pointer and forwards
 * each query to the matching WelvavexSsiCommonJNI function, passing both the pointer and this
 * instance. The no-argument constructor creates and owns a new native object and connects it as a
 * director, so native code can call back into Java overrides. The other constructor adopts an
 * existing pointer. delete() frees the native object only when this wrapper owns it, and finalize
 * calls delete as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IApplicationLicenseProxy {
    /**
     * True when this wrapper must free the native object; delete clears it before the native free
     * so that a second call cannot free the object twice.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IApplicationLicenseProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public IApplicationLicenseProxy() {
        this(WelvavexSsiCommonJNI.new_IApplicationLicenseProxy(), true);
        WelvavexSsiCommonJNI.IApplicationLicenseProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    /**
     * A null wrapper maps to pointer 0, so JNI functions receive a null native pointer.
     */
    public static long getCPtr(IApplicationLicenseProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public synchronized void delete() {
        // After this the pointer is 0, so later delete calls and finalize do nothing, and any
        // forwarded method passes 0 to native code.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_IApplicationLicenseProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Equality and hashCode go by native pointer, so two wrappers of the same native object
        // are equal; the hash keeps only the low 32 bits.
        return (that instanceof IApplicationLicenseProxy) && ((IApplicationLicenseProxy) that).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public String getApplicationId() {
        return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getApplicationId(this.swigCPtr, this);
    }

    public String getHostSerialNumber() {
        return WelvavexSsiCommonJNI.IApplicationLicenseProxy_getHostSerialNumber(this.swigCPtr, this);
    }

    public LicenseTypeProxy getLicenseType() {
        return LicenseTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IApplicationLicenseProxy_getLicenseType(this.swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public boolean isGNSSAdvancedAllowed() {
        return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isGNSSAdvancedAllowed(this.swigCPtr, this);
    }

    public boolean isSensorDriverAllowed(String driverId) {
        return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isSensorDriverAllowed(this.swigCPtr, this, driverId);
    }

    public boolean isTotalStationAdvancedAllowed() {
        return WelvavexSsiCommonJNI.IApplicationLicenseProxy_isTotalStationAdvancedAllowed(this.swigCPtr, this);
    }

    /**
     * Clears ownership first, so the following delete only zeroes the pointer and does not free
     * the native object.
     */
    public void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    /**
     * After this call neither delete nor finalize frees the native object, and the native side is
     * told about the change through change_ownership.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiCommonJNI.IApplicationLicenseProxy_change_ownership(this, this.swigCPtr, true);
    }
}
