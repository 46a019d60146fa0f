/*
 * Wraps a native calibration-step result and extends the step wrapper. The constructor passes the
 * upcast pointer to the base class, so inherited step methods act on the base view, while this
 * class keeps the original pointer for its own result queries. delete releases this class's
 * pointer and then runs the base delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepResultProxy extends ICalibrationStepProxy {
    /**
     * Holds the original, non-upcast pointer; it is separate from the base class's private pointer
     * of the same name.
     */
    private long swigCPtr;

    public ICalibrationStepResultProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationStepResultProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public synchronized void delete() {
        // swigCMemOwn is shared with the base class and is cleared here first, so the super.delete
        // that follows only zeroes the base pointer instead of freeing the object a second time.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepResultProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    @Override
    public boolean equals(Object that) {
        return (that instanceof ICalibrationStepResultProxy) && ((ICalibrationStepResultProxy) that).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy calibrationResultType) {
        // The result is wrapped without ownership and with no zero check, so a zero pointer still
        // produces a wrapper object.
        return new ICalibrationResultProxy(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResult(this.swigCPtr, this, calibrationResultType.swigValue()), false);
    }

    public ICalibrationResultVector getCalibrationResults() {
        // The vector is owned (true), so its delete or finalize frees the native vector.
        return new ICalibrationResultVector(WelvavexSsiCommonJNI.ICalibrationStepResultProxy_getCalibrationResults(this.swigCPtr, this), true);
    }

    public boolean hasCalibrationResult(CalibrationResultTypeProxy calibrationResultType) {
        return WelvavexSsiCommonJNI.ICalibrationStepResultProxy_hasCalibrationResult(this.swigCPtr, this, calibrationResultType.swigValue());
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
