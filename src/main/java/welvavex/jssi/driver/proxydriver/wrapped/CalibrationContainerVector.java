/*
 * A Java handle to a native vector of calibration containers. It holds a raw pointer and an
 * ownership flag. add, get and size forward to WelvavexSsiCommonJNI with that pointer, and delete,
 * also reached from finalize, frees the native vector only if this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationContainerVector {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationContainerVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public CalibrationContainerVector() {
		// Allocates a new native vector and takes ownership of it.
		this(WelvavexSsiCommonJNI.new_CalibrationContainerVector(), true);
	}

	public static long getCPtr(CalibrationContainerVector obj) {
		// A null wrapper maps to pointer 0.
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public void add(ICalibrationContainerProxy value) {
		WelvavexSsiCommonJNI.CalibrationContainerVector_add(swigCPtr, this,
				ICalibrationContainerProxy.getCPtr(value), value);
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			if (swigCMemOwn) {
				// The flag is cleared before the native delete and the method is synchronized, so
				// repeated or concurrent calls free the memory at most once.
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_CalibrationContainerVector(swigCPtr);
			}
			// The pointer is zeroed even for non-owning handles, so later calls pass 0 to native
			// code.
			swigCPtr = 0L;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Two wrappers are equal when they hold the same native address, whatever their ownership.
		return (o instanceof CalibrationContainerVector) &&
				(((CalibrationContainerVector) o).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public ICalibrationContainerProxy get(int index) {
		long cPtr = WelvavexSsiCommonJNI.CalibrationContainerVector_get(swigCPtr,
				this, index);
		// Pointer 0 becomes null. Otherwise the element wrapper is non-owning (false), so deleting
		// it does not free memory the vector holds.
		return (cPtr == 0L) ? null : new ICalibrationContainerProxy(cPtr, false);
	}

	@Override
	public int hashCode() {
		// Uses the low 32 bits of the pointer, so equal wrappers hash equally.
		return (int) swigCPtr;
	}

	public long size() {
		return WelvavexSsiCommonJNI.CalibrationContainerVector_size(swigCPtr, this);
	}
}
