/*
 * Wraps a native vector of calibration steps; the no-argument constructor creates an empty vector
 * that this wrapper owns. add stores a step by its native pointer, get wraps the element at an
 * index without ownership and returns null when native code returns 0, and size reports the
 * element count as a long. delete frees the vector only when it is owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepVector {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationStepVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ICalibrationStepVector() {
        this(WelvavexSsiCommonJNI.new_ICalibrationStepVector(), true);
    }

    public static long getCPtr(ICalibrationStepVector obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    /**
     * A null value passes pointer 0 to native code.
     */
    public void add(ICalibrationStepProxy value) {
        WelvavexSsiCommonJNI.ICalibrationStepVector_add(this.swigCPtr, this, ICalibrationStepProxy.getCPtr(value), value);
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object that) {
        return (that instanceof ICalibrationStepVector) && ((ICalibrationStepVector) that).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public ICalibrationStepProxy get(int index) {
        // Elements come back as non-owning wrappers, so deleting a returned step does not free it.
        long cPtr = WelvavexSsiCommonJNI.ICalibrationStepVector_get(this.swigCPtr, this, index);
        return cPtr == 0 ? null : new ICalibrationStepProxy(cPtr, false);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        // The count is a long, but get takes an int, so a loop over the elements must narrow the
        // index.
        return WelvavexSsiCommonJNI.ICalibrationStepVector_size(this.swigCPtr, this);
    }
}
