/*
 * Holds a native vector of target lock modes behind a raw pointer. Modes go in as their swigValue
 * integer and come back through Prism360DegreeTargetLockModeProxy.swigToEnum, so a stored integer
 * with no matching constant makes get throw IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Prism360DegreeTargetLockModeVector {
    /**
     * When true, delete frees the native vector; a wrapper built with false leaves the freeing to
     * whoever owns it.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public Prism360DegreeTargetLockModeVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public Prism360DegreeTargetLockModeVector() {
        this(WelvavexSsiTotalStationJNI.new_Prism360DegreeTargetLockModeVector(), true);
    }

    public static long getCPtr(Prism360DegreeTargetLockModeVector prism360DegreeTargetLockModeVector) {
        if (prism360DegreeTargetLockModeVector == null) {
            return 0L;
        }
        return prism360DegreeTargetLockModeVector.swigCPtr;
    }

    public void add(Prism360DegreeTargetLockModeProxy prism360DegreeTargetLockModeProxy) {
        WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_add(this.swigCPtr, this, prism360DegreeTargetLockModeProxy.swigValue());
    }

    /**
     * Frees at most once: the pointer is zeroed afterward, so a second delete or the later
     * finalize call does nothing.
     */
    public synchronized void delete() {
        long swigCPtr = this.swigCPtr;
        if (swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_Prism360DegreeTargetLockModeVector(swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash go by native pointer, so two wrappers over the same vector are equal;
        // hashCode keeps only the low 32 bits.
        return (obj instanceof Prism360DegreeTargetLockModeVector) && ((Prism360DegreeTargetLockModeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public Prism360DegreeTargetLockModeProxy get(int i) {
        return Prism360DegreeTargetLockModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.Prism360DegreeTargetLockModeVector_size(this.swigCPtr, this);
    }
}
