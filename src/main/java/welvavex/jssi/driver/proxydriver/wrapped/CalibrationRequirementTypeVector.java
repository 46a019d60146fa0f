/*
 * A Java handle to a native vector of CalibrationRequirementTypeProxy values, kept natively as
 * integer codes. add sends swigValue() and get passes the stored code to
 * CalibrationRequirementTypeProxy.swigToEnum. The pointer and ownership flag decide whether
 * delete, also called from finalize, frees the native vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationRequirementTypeVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationRequirementTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public CalibrationRequirementTypeVector() {
		// Allocates a new native vector owned by this wrapper.
		this(WelvavexSsiCommonJNI.new_CalibrationRequirementTypeVector(), true);
	}

	public static long getCPtr(CalibrationRequirementTypeVector obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public void add(CalibrationRequirementTypeProxy value) {
		WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_add(swigCPtr, this,
				value.swigValue());
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				// Ownership is dropped before the native delete, so repeated calls free at most
				// once.
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_CalibrationRequirementTypeVector(swigCPtr);
			}
			swigCPtr = 0L;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Equal when both wrap the same native address.
		return (o instanceof CalibrationRequirementTypeVector) &&
				(((CalibrationRequirementTypeVector) o).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public CalibrationRequirementTypeProxy get(int index) {
		// The native call returns a code, which swigToEnum turns back into a constant.
		return CalibrationRequirementTypeProxy.swigToEnum(
				WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_get(swigCPtr, this, index));
	}

	@Override
	public int hashCode() {
		// Low 32 bits of the pointer, matching equals.
		return (int) swigCPtr;
	}

	public long size() {
		return WelvavexSsiCommonJNI.CalibrationRequirementTypeVector_size(swigCPtr, this);
	}
}
