/*
 * Wrapper over a native scan progress update that pairs a scan estimate with a completion
 * percentage. It either wraps an existing native address with the given ownership, or is built
 * from an estimate and a percentage. The second way creates a native object owned by this wrapper.
 * getEstimate wraps the contained estimate without ownership, so the returned IScanEstimateProxy
 * never frees it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanProgressUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ScanProgressUpdateProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public ScanProgressUpdateProxy(IScanEstimateProxy iScanEstimateProxy, double percentageDone) {
        // A null estimate is passed as address zero through getCPtr, and percentageDone gets no
        // range check on the Java side.
        this(WelvavexSsiScannerJNI.new_ScanProgressUpdateProxy(IScanEstimateProxy.getCPtr(iScanEstimateProxy), iScanEstimateProxy, percentageDone), true);
    }

    public static long getCPtr(ScanProgressUpdateProxy scanProgressUpdateProxy) {
        if (scanProgressUpdateProxy == null) {
            return 0;
        }
        return scanProgressUpdateProxy.swigCPtr;
    }

    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_ScanProgressUpdateProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof ScanProgressUpdateProxy) && ((ScanProgressUpdateProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public IScanEstimateProxy getEstimate() {
        // Each call makes a new non-owning wrapper. Wrappers of the same native address compare
        // equal through equals.
        return new IScanEstimateProxy(WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getEstimate(this.swigCPtr, this), false);
    }

    public double getPercentageDone() {
        return WelvavexSsiScannerJNI.ScanProgressUpdateProxy_getPercentageDone(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
