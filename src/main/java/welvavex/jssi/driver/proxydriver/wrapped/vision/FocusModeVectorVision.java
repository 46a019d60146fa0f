/*
 * Wraps a native vector of focus modes; add, size and get all forward to WelvavexSsiVisionJNI with
 * the pointer. Elements cross the boundary as integers via swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class FocusModeVectorVision {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public FocusModeVectorVision(long cPtr, boolean owner) {
        this.swigCMemOwn = owner;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper yields pointer 0.
     */
    public static long getCPtr(FocusModeVectorVision obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The native vector is freed only when this wrapper owns it, and at most once, because the
     * pointer is zeroed afterwards.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_FocusModeVectorVision(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public void add(FocusModeProxy x) {
        // Stores the mode's integer value; x must not be null, since swigValue is called on it.
        WelvavexSsiVisionJNI.FocusModeVectorVision_add(this.swigCPtr, this, x.swigValue());
    }

    public long size() {
        // The count comes back as a long from native code, while get takes an int index.
        return WelvavexSsiVisionJNI.FocusModeVectorVision_size(this.swigCPtr, this);
    }

    public FocusModeProxy get(int i) {
        // Range handling for i happens on the native side. An unknown stored number makes
        // swigToEnum throw.
        return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.FocusModeVectorVision_get(this.swigCPtr, this, i));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FocusModeVectorVision && ((FocusModeVectorVision) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public int hashCode() {
        // Uses the pointer's low 32 bits, matching equals on the pointer.
        return (int) this.swigCPtr;
    }

    public FocusModeVectorVision() {
        // Creates an empty native vector owned by this wrapper.
        this(WelvavexSsiVisionJNI.new_FocusModeVectorVision(), true);
    }
}
