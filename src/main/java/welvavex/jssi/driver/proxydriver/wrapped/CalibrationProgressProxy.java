/*
 * A Java handle to a native calibration progress object holding an integer progress value.
 * getProgress and setProgress forward to WelvavexSsiCommonJNI with the stored pointer. The memory
 * is freed by delete or finalize only when the handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CalibrationProgressProxy {
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public CalibrationProgressProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public CalibrationProgressProxy(int progress) {
		// Creates the native object with the given progress and takes ownership.
		this(WelvavexSsiCommonJNI.new_CalibrationProgressProxy(progress), true);
	}

	public static long getCPtr(CalibrationProgressProxy obj) {
		return (obj == null) ? 0L : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0L) {
			// Freed only when owned. The flag is cleared first so repeated calls free at most
			// once.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_CalibrationProgressProxy(swigCPtr);
			}
			// A zeroed pointer makes later calls pass 0 to native code.
			swigCPtr = 0L;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Identity is the native address, not the progress value.
		return (o instanceof CalibrationProgressProxy) && (((CalibrationProgressProxy) o).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public int getProgress() {
		return WelvavexSsiCommonJNI.CalibrationProgressProxy_getProgress(swigCPtr, this);
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setProgress(int progress) {
		WelvavexSsiCommonJNI.CalibrationProgressProxy_setProgress(swigCPtr, this, progress);
	}
}
