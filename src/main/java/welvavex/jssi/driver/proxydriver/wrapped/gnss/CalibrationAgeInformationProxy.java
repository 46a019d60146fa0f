/*
 * Wraps a native record of calibration age: the time of the last calibration as a long and an age
 * limit as an int. It is built from those two values or copied from another wrapper, and exposes
 * them only through getters, with no setters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class CalibrationAgeInformationProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationAgeInformationProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		// The pointer is not checked; a wrapper made with 0 does nothing on delete, because delete
		// skips zero pointers.
		swigCPtr = cPtr;
	}

	public CalibrationAgeInformationProxy(long lastCalibration, int calibrationAgeLimit) {
		// Both values go to native code unchanged, and ownership is set, so this wrapper frees the
		// new object.
		this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_0(lastCalibration, calibrationAgeLimit), true);
	}

	public CalibrationAgeInformationProxy(CalibrationAgeInformationProxy calibrationAgeInformation) {
		// The copy is made from the source's pointer; the new native object is owned by this
		// wrapper alone.
		this(WelvavexSsiGnssJNI.new_CalibrationAgeInformationProxy__SWIG_1(CalibrationAgeInformationProxy.getCPtr(calibrationAgeInformation), calibrationAgeInformation), true);
	}

	public static long getCPtr(CalibrationAgeInformationProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_CalibrationAgeInformationProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof CalibrationAgeInformationProxy) && (((CalibrationAgeInformationProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public int getCalibrationAgeLimit() {
		return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getCalibrationAgeLimit(swigCPtr, this);
	}

	public long getLastCalibration() {
		// The value is fetched from the native object on every call; nothing is cached in Java.
		return WelvavexSsiGnssJNI.CalibrationAgeInformationProxy_getLastCalibration(swigCPtr, this);
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
