/*
 * Holds a native RTX initialization state update through a raw handle. The constructor passes the
 * state constant's swigValue to native code and takes ownership, and getState converts the native
 * code back with swigToEnum. delete releases the native object once when it is owned and zeroes
 * the handle, so later calls do nothing; finalize calls delete, and equality and hashing use the
 * handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXInitializationStateUpdateProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public RTXInitializationStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(RTXInitializationStateUpdateProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public RTXInitializationStateUpdateProxy(RTXInitializationStateProxy state) {
        this(WelvavexSsiGnssJNI.new_RTXInitializationStateUpdateProxy(state.swigValue()), true);
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_RTXInitializationStateUpdateProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public RTXInitializationStateProxy getState() {
        return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.RTXInitializationStateUpdateProxy_getState(swigCPtr, this));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RTXInitializationStateUpdateProxy))
            return false;
        RTXInitializationStateUpdateProxy instance = (RTXInitializationStateUpdateProxy) obj;
        return instance.swigCPtr == swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public int hashCode() {
        // Casting the long handle to int keeps its low 32 bits.
        return (int) swigCPtr;
    }
}
