/*
 * Wraps a native vector of radio protocol type codes behind a raw handle: add sends each
 * constant's swigValue to native code, and get maps the stored code back through
 * RadioProtocolTypeProxy.swigToEnum. delete frees the native vector once when this object owns it
 * and zeroes the handle. finalize calls delete, and equals and hashCode compare the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RadioProtocolTypeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public RadioProtocolTypeVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(RadioProtocolTypeVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public RadioProtocolTypeVector() {
        this(WelvavexSsiGnssJNI.new_RadioProtocolTypeVector(), true);
    }

    public long size() {
        return WelvavexSsiGnssJNI.RadioProtocolTypeVector_size(swigCPtr, this);
    }

    public RadioProtocolTypeProxy get(int i) {
        return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiGnssJNI.RadioProtocolTypeVector_get(swigCPtr, this, i));
    }

    public void add(RadioProtocolTypeProxy x) {
        WelvavexSsiGnssJNI.RadioProtocolTypeVector_add(swigCPtr, this, x.swigValue());
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                // Clearing ownership before the native free means a repeated delete or a later
                // finalize cannot release the same vector twice.
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RadioProtocolTypeVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RadioProtocolTypeVector))
            return false;
        RadioProtocolTypeVector instance = (RadioProtocolTypeVector) obj;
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
