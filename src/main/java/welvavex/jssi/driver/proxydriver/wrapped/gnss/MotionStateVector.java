/*
 * Wraps a native vector of motion states, holding its address and an ownership flag. size, get and
 * add forward to WelvavexSsiGnssJNI. get turns the stored integer into a MotionStateProxy, and add
 * passes the state's swigValue, so the native side holds plain integers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class MotionStateVector {
    /**
     * Native address; it becomes 0 once delete has run.
     */
    private long swigCPtr;

    protected boolean swigCMemOwn;

    public MotionStateVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(MotionStateVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Frees the native vector only when this wrapper owns it, then clears the pointer so repeated
     * calls, including the one from finalize, do nothing.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_MotionStateVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public MotionStateVector() {
        this(WelvavexSsiGnssJNI.new_MotionStateVector(), true);
    }

    public long size() {
        return WelvavexSsiGnssJNI.MotionStateVector_size(swigCPtr, this);
    }

    public MotionStateProxy get(int n) {
        return MotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.MotionStateVector_get(swigCPtr, this, n));
    }

    public void add(MotionStateProxy x) {
        WelvavexSsiGnssJNI.MotionStateVector_add(swigCPtr, this, x.swigValue());
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof MotionStateVector) {
            MotionStateVector other = (MotionStateVector) obj;
            // Two wrappers are equal when they point at the same native object; hashCode keeps
            // only the low 32 bits of that address.
            equal = (other.swigCPtr == this.swigCPtr);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }

}
