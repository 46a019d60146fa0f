/*
 * Wraps a native focus-changed event that carries a focus distance. swigCPtr addresses the native
 * object, and swigCMemOwn records whether this wrapper must free it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusChangedEventProxy {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public FocusChangedEventProxy(long cPtr, boolean owner) {
        this.swigCMemOwn = owner;
        this.swigCPtr = cPtr;
    }

    /**
     * Gives 0 for a null wrapper, so callers can pass a null pointer on to native code.
     */
    public static long getCPtr(FocusChangedEventProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Clears the owner flag before the native free and then zeroes the pointer, so repeated calls
     * or a later finalize do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusChangedEventProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public double getFocusDistance() {
        return WelvavexSsiVisionJNI.FocusChangedEventProxy_getFocusDistance(this.swigCPtr, this);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusChangedEventProxy && ((FocusChangedEventProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Keeps only the pointer's low 32 bits, which stays consistent with equals comparing
        // pointers.
        return (int) this.swigCPtr;
    }

    /**
     * Creates the native event and takes ownership, so delete will free it.
     */
    public FocusChangedEventProxy(double distance) {
        this(WelvavexSsiVisionJNI.new_FocusChangedEventProxy(distance), true);
    }
}
