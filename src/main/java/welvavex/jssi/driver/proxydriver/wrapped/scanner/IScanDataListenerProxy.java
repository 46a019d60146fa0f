/*
 * Java-side wrapper for a native scan data listener that can act as a director. The no-argument
 * constructor creates the native object and connects it to this Java instance, so calls can reach
 * onScanDataUpdate in a subclass. swigCMemOwn tracks who owns the native object.
 * swigReleaseOwnership and swigTakeOwnership move that ownership between the Java and native
 * sides, and delete frees the native object only while Java owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IScanDataListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IScanDataListenerProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public IScanDataListenerProxy() {
        // Created with ownership true, so this object frees the native listener on delete unless
        // ownership is later released.
        this(WelvavexSsiScannerJNI.new_IScanDataListenerProxy(), true);
        // Must come after this(...) has stored the pointer, since the connect call receives
        // swigCPtr, the ownership flag and this instance.
        WelvavexSsiScannerJNI.IScanDataListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }

    public static long getCPtr(IScanDataListenerProxy iScanDataListenerProxy) {
        if (iScanDataListenerProxy == null) {
            return 0;
        }
        return iScanDataListenerProxy.swigCPtr;
    }

    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_IScanDataListenerProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof IScanDataListenerProxy) && ((IScanDataListenerProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void onScanDataUpdate(ScanDataUpdateProxy scanDataUpdateProxy) {
        // A null update is passed as address zero through getCPtr.
        WelvavexSsiScannerJNI.IScanDataListenerProxy_onScanDataUpdate(this.swigCPtr, this, ScanDataUpdateProxy.getCPtr(scanDataUpdateProxy), scanDataUpdateProxy);
    }

    /**
     * Clears ownership before delete, so the native listener is not freed and only the stored
     * pointer is zeroed.
     */
    public void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        delete();
    }

    /**
     * Hands ownership to the native side, so later delete or finalize calls no longer free the
     * native object.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiScannerJNI.IScanDataListenerProxy_change_ownership(this, this.swigCPtr, true);
    }
}
