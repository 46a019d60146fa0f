/*
 * Wrapper over a native scan data update that carries a point set and its point format. It either
 * wraps an existing native address, as when passed to IScanDataListenerProxy.onScanDataUpdate, or
 * is built from a point vector and a format. The second way creates a native object owned by this
 * wrapper. getPointFormatType converts the native integer back through
 * PointFormatTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ScanDataUpdateProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ScanDataUpdateProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public ScanDataUpdateProxy(I3DPointVectorSCANNER i3DPointVectorSCANNER, PointFormatTypeProxy pointFormatTypeProxy) {
        // The format crosses as its integer value, so a null format throws NullPointerException
        // before the native object is created. A null vector is passed as address zero.
        this(WelvavexSsiScannerJNI.new_ScanDataUpdateProxy(I3DPointVectorSCANNER.getCPtr(i3DPointVectorSCANNER), i3DPointVectorSCANNER, pointFormatTypeProxy.swigValue()), true);
    }

    public static long getCPtr(ScanDataUpdateProxy scanDataUpdateProxy) {
        if (scanDataUpdateProxy == null) {
            return 0;
        }
        return scanDataUpdateProxy.swigCPtr;
    }

    /**
     * Synchronized and clears the flag before freeing, so delete and finalize free the native
     * update at most once.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_ScanDataUpdateProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof ScanDataUpdateProxy) && ((ScanDataUpdateProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public PointFormatTypeProxy getPointFormatType() {
        return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.ScanDataUpdateProxy_getPointFormatType(this.swigCPtr, this));
    }

    public I3DPointVectorSCANNER getPointSet() {
        // Wrapped with ownership true, so each returned vector wrapper frees its native address
        // when deleted or finalized, separately from this update.
        return new I3DPointVectorSCANNER(WelvavexSsiScannerJNI.ScanDataUpdateProxy_getPointSet(this.swigCPtr, this), true);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
