/*
 * Wraps a native calibration step. It forwards the step's life-cycle calls (prepare, runAction,
 * confirm, cancel, reset), its state queries and its listener registration to
 * WelvavexSsiCommonJNI. The static getters ask native code to view a step as its automatic, manual
 * or result kind; a zero pointer yields null, so a caller can test the kind by checking for null.
 * Listeners and parameter vectors cross the boundary as both their native pointer and their Java
 * object, and enums cross as integer codes through swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationStepProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationStepProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationStepProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    /**
     * Returns null for a zero pointer; otherwise the wrapper has no ownership, so its delete does
     * not free the native step. The manual and result getters below follow the same rule.
     */
    public static ICalibrationStepAutomaticProxy getCalibrationStepAutomatic(ICalibrationStepProxy impl) {
        long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepAutomatic(getCPtr(impl), impl);
        return cPtr == 0 ? null : new ICalibrationStepAutomaticProxy(cPtr, false);
    }

    public static ICalibrationStepManualProxy getCalibrationStepManual(ICalibrationStepProxy impl) {
        long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepManual(getCPtr(impl), impl);
        return cPtr == 0 ? null : new ICalibrationStepManualProxy(cPtr, false);
    }

    public static ICalibrationStepResultProxy getCalibrationStepResult(ICalibrationStepProxy impl) {
        long cPtr = WelvavexSsiCommonJNI.ICalibrationStepProxy_getCalibrationStepResult(getCPtr(impl), impl);
        return cPtr == 0 ? null : new ICalibrationStepResultProxy(cPtr, false);
    }

    public void addCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
        // Sends the listener's native pointer, which is 0 for null, together with the Java object
        // so native code can reach the listener.
        WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationProgressListener(this.swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
    }

    public void addCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_addCalibrationStateChangedListener(this.swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
    }

    public void cancel() {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_cancel(this.swigCPtr, this);
    }

    public void confirm() {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_confirm(this.swigCPtr, this);
    }

    public synchronized void delete() {
        // Frees the native step only if owned, then zeroes the pointer so repeat calls and
        // finalize do nothing.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationStepProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object that) {
        // Compares only this class's pointer field, so wrappers of the same native step are equal
        // whatever their ownership.
        return (that instanceof ICalibrationStepProxy) && ((ICalibrationStepProxy) that).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public CalibrationStateProxy getState() {
        // The native call returns an integer code, which swigToEnum maps to a state constant.
        return CalibrationStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getState(this.swigCPtr, this));
    }

    public CalibrationStepTypeProxy getType() {
        return CalibrationStepTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationStepProxy_getType(this.swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public boolean isCanceled() {
        return WelvavexSsiCommonJNI.ICalibrationStepProxy_isCanceled(this.swigCPtr, this);
    }

    public boolean isConfirmed() {
        return WelvavexSsiCommonJNI.ICalibrationStepProxy_isConfirmed(this.swigCPtr, this);
    }

    public boolean isProgressUpdateSupported() {
        return WelvavexSsiCommonJNI.ICalibrationStepProxy_isProgressUpdateSupported(this.swigCPtr, this);
    }

    public void prepare() {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_prepare(this.swigCPtr, this);
    }

    public void removeCalibrationProgressListener(ICalibrationProgressListenerProxy listener) {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationProgressListener(this.swigCPtr, this, ICalibrationProgressListenerProxy.getCPtr(listener), listener);
    }

    public void removeCalibrationStateChangedListener(ICalibrationStateChangedListenerProxy listener) {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_removeCalibrationStateChangedListener(this.swigCPtr, this, ICalibrationStateChangedListenerProxy.getCPtr(listener), listener);
    }

    public void reset() {
        WelvavexSsiCommonJNI.ICalibrationStepProxy_reset(this.swigCPtr, this);
    }

    public void runAction(ICalibrationParameterVector parameters) {
        // The parameter vector is passed by pointer, which is 0 when the vector is null.
        WelvavexSsiCommonJNI.ICalibrationStepProxy_runAction(this.swigCPtr, this, ICalibrationParameterVector.getCPtr(parameters), parameters);
    }

    public void setState(CalibrationStateProxy state) {
        // A null state throws NullPointerException at swigValue() before any native call is made.
        WelvavexSsiCommonJNI.ICalibrationStepProxy_setState(this.swigCPtr, this, state.swigValue());
    }
}
