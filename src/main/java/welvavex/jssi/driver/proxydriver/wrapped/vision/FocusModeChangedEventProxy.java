/*
 * Wraps a native event reporting a new focus mode. The mode crosses the JNI boundary as an integer
 * and is converted with FocusModeProxy's swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeChangedEventProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public FocusModeChangedEventProxy(long cPtr, boolean owner) {
        this.swigCMemOwn = owner;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields pointer 0.
     */
    public static long getCPtr(FocusModeChangedEventProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The flag and the pointer are reset so the native object is freed at most once, even when
     * delete and finalize both run.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusModeChangedEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public FocusModeProxy getMode() {
        // swigToEnum throws IllegalArgumentException if native code returns an unknown number.
        return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.FocusModeChangedEventProxy_getMode(this.swigCPtr, this));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusModeChangedEventProxy && ((FocusModeChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Truncates the pointer to an int; equal pointers give equal hashes.
        return (int) this.swigCPtr;
    }

    public FocusModeChangedEventProxy(FocusModeProxy mode) {
        // Passes only the mode's integer value, and this wrapper owns the new native object.
        this(WelvavexSsiVisionJNI.new_FocusModeChangedEventProxy(mode.swigValue()), true);
    }
}
