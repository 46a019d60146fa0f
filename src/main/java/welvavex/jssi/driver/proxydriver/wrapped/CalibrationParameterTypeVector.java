/*
 * A Java handle to a native vector of CalibrationParameterTypeProxy values, stored natively as
 * integer codes. add converts a constant with swigValue(), and get converts the stored code back
 * with swigToEnum, so a code with no matching constant raises IllegalArgumentException. Ownership,
 * equality and delete work as in the other vector wrappers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationParameterTypeVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationParameterTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public CalibrationParameterTypeVector() {
		// Allocates a new native vector and owns it.
		this(WelvavexSsiCommonJNI.new_CalibrationParameterTypeVector(), true);
	}

	public static long getCPtr(CalibrationParameterTypeVector obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public void add(CalibrationParameterTypeProxy value) {
		WelvavexSsiCommonJNI.CalibrationParameterTypeVector_add(swigCPtr, this,
				value.swigValue());
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				// Cleared first so a second delete or finalize cannot free the vector again.
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_CalibrationParameterTypeVector(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof CalibrationParameterTypeVector) &&
				(((CalibrationParameterTypeVector) o).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public CalibrationParameterTypeProxy get(int index) {
		return CalibrationParameterTypeProxy.swigToEnum(
				WelvavexSsiCommonJNI.CalibrationParameterTypeVector_get(swigCPtr, this, index));
	}

	@Override
	public int hashCode() {
		// Low 32 bits of the pointer, consistent with the pointer-based equals.
		return (int) swigCPtr;
	}

	public long size() {
		return WelvavexSsiCommonJNI.CalibrationParameterTypeVector_size(swigCPtr, this);
	}
}
