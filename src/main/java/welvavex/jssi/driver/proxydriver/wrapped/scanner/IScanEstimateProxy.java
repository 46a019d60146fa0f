/*
 * Read-only wrapper over a native scan estimate. It exposes predicted, scanned and remaining point
 * counts and a time estimate, each fetched through JNI on every call with nothing cached.
 * Ownership depends on the creator's flag. IScanParameterProxy.estimateScan builds owning
 * instances, while ScanProgressUpdateProxy.getEstimate builds non-owning ones.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.TimeEstimateProxy;

public class IScanEstimateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IScanEstimateProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IScanEstimateProxy iScanEstimateProxy) {
        if (iScanEstimateProxy == null) {
            return 0;
        }
        return iScanEstimateProxy.swigCPtr;
    }

    /**
     * Synchronized and clears the flag before freeing, so a second call or the finalizer does not
     * free the native object again.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_IScanEstimateProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof IScanEstimateProxy) && ((IScanEstimateProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int getPointsNumberPredicted() {
        return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberPredicted(this.swigCPtr, this);
    }

    public int getPointsNumberRemaining() {
        return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberRemaining(this.swigCPtr, this);
    }

    public int getPointsNumberScanned() {
        return WelvavexSsiScannerJNI.IScanEstimateProxy_getPointsNumberScanned(this.swigCPtr, this);
    }

    public TimeEstimateProxy getTimeEstimate() {
        // The time estimate is wrapped with ownership false, so deleting the returned wrapper
        // never frees its native data.
        return new TimeEstimateProxy(WelvavexSsiScannerJNI.IScanEstimateProxy_getTimeEstimate(this.swigCPtr, this), false);
    }

    public int hashCode() {
        // Keeps only the low 32 bits of the address, matching equals, which compares full
        // addresses.
        return (int) this.swigCPtr;
    }
}
