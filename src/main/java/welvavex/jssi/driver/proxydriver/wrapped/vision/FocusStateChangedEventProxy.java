/*
 * Wraps a native event reporting a focus state. The state passes through JNI as its integer value
 * and comes back through FocusStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusStateChangedEventProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public FocusStateChangedEventProxy(long cPtr, boolean owner) {
        this.swigCMemOwn = owner;
        this.swigCPtr = cPtr;
    }

    /**
     * Returns 0 for null so a missing event maps to a null native pointer.
     */
    public static long getCPtr(FocusStateChangedEventProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The ownership flag is cleared first and the pointer zeroed after, so delete and finalize
     * together free the native event only once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusStateChangedEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public FocusStateProxy getState() {
        // Converts the native integer back to a FocusStateProxy constant.
        return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.FocusStateChangedEventProxy_getState(this.swigCPtr, this));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusStateChangedEventProxy && ((FocusStateChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Truncated pointer, consistent with the pointer comparison in equals.
        return (int) this.swigCPtr;
    }

    public FocusStateChangedEventProxy(FocusStateProxy state) {
        // state must be non-null, and the resulting native object is owned and later freed by this
        // wrapper.
        this(WelvavexSsiVisionJNI.new_FocusStateChangedEventProxy(state.swigValue()), true);
    }
}
