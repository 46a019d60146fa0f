/*
 * Wraps a native vector of RTX data stream codes behind a raw handle: add sends each constant's
 * swigValue to native code, and get turns the stored code back into a constant through swigToEnum.
 * delete frees the native vector once when this object owns it and zeroes the handle. finalize
 * calls delete, and equals and hashCode compare the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXDataStreamVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public RTXDataStreamVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(RTXDataStreamVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public RTXDataStreamVector() {
        this(WelvavexSsiGnssJNI.new_RTXDataStreamVector(), true);
    }

    public long size() {
        return WelvavexSsiGnssJNI.RTXDataStreamVector_size(swigCPtr, this);
    }

    public RTXDataStreamProxy get(int i) {
        return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.RTXDataStreamVector_get(swigCPtr, this, i));
    }

    public void add(RTXDataStreamProxy x) {
        WelvavexSsiGnssJNI.RTXDataStreamVector_add(swigCPtr, this, x.swigValue());
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                // The flag is cleared before freeing, so a second delete, or the finalizer after
                // an explicit delete, cannot free the same native vector again.
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTXDataStreamVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RTXDataStreamVector))
            return false;
        RTXDataStreamVector instance = (RTXDataStreamVector) obj;
        return instance.swigCPtr == swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }
}
