/*
 * Wraps a native calibration parameter by its pointer. getCalibrationParameterIgnoreWarning asks
 * native code for the ignore-warning form of a parameter and wraps the result without ownership,
 * or returns null when the native pointer is 0. getCalibrationParameterType turns the native
 * integer code into an enum value. delete frees the native object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationParameterProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ICalibrationParameterProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ICalibrationParameterProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    public static ICalibrationParameterIgnoreWarningProxy getCalibrationParameterIgnoreWarning(ICalibrationParameterProxy impl) {
        // A null impl passes pointer 0. The result is wrapped with ownership false, so deleting
        // the returned wrapper never frees that native object.
        long cPtr = WelvavexSsiCommonJNI.ICalibrationParameterProxy_getCalibrationParameterIgnoreWarning(getCPtr(impl), impl);
        return cPtr == 0 ? null : new ICalibrationParameterIgnoreWarningProxy(cPtr, false);
    }

    public synchronized void delete() {
        // Zeroes the pointer even when the object is not owned, so repeat calls and finalize do
        // nothing.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_ICalibrationParameterProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object that) {
        return (that instanceof ICalibrationParameterProxy) && ((ICalibrationParameterProxy) that).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public CalibrationParameterTypeProxy getCalibrationParameterType() {
        return CalibrationParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ICalibrationParameterProxy_getCalibrationParameterType(this.swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
