/*
 * A Java handle to a native calibration results event. The event holds results looked up by
 * CalibrationResultTypeProxy and a cancel flag. Queries pass the type's integer code to
 * WelvavexSsiCommonJNI. The native event is freed by delete or finalize only when this handle owns
 * it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationResultsEventProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationResultsEventProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public CalibrationResultsEventProxy(ICalibrationResultVector result) {
		// Passes the result vector's pointer, which is 0 for null, and takes ownership of the new
		// native event.
		this(WelvavexSsiCommonJNI.new_CalibrationResultsEventProxy
				(ICalibrationResultVector.getCPtr(result), result), true);
	}

	public static long getCPtr(CalibrationResultsEventProxy obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			// Cleared first so a second delete cannot free the event again.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_CalibrationResultsEventProxy(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Equality by native address only.
		return (o instanceof CalibrationResultsEventProxy) &&
				(((CalibrationResultsEventProxy) o).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public ICalibrationResultProxy getCalibrationResult(CalibrationResultTypeProxy type) {
		// No 0 check is made, so a non-owning wrapper is built even if the native side returns 0;
		// hasCalibrationResult reports whether a result exists for the type.
		return new ICalibrationResultProxy(WelvavexSsiCommonJNI
				.CalibrationResultsEventProxy_getCalibrationResult
				(swigCPtr, this, type.swigValue()), false);
	}

	public boolean getCancel() {
		// Reads the cancel flag that setCancel writes on the native event.
		return WelvavexSsiCommonJNI.CalibrationResultsEventProxy_getCancel(swigCPtr, this);
	}

	public boolean hasCalibrationResult(CalibrationResultTypeProxy type) {
		return WelvavexSsiCommonJNI
				.CalibrationResultsEventProxy_hasCalibrationResult(swigCPtr, this, type.swigValue());
	}

	@Override
	public int hashCode() {
		// Low 32 bits of the pointer, matching equals.
		return (int) swigCPtr;
	}

	public void setCancel(boolean cancel) {
		// Writes the flag into the native event, where getCancel reads it back.
		WelvavexSsiCommonJNI.CalibrationResultsEventProxy_setCancel(swigCPtr, this, cancel);
	}
}
