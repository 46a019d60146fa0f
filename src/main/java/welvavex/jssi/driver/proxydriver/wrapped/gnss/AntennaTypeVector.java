/*
 * Wraps a native list of antenna types. add stores each AntennaTypeProxy as its int code, and get
 * turns a stored code back into a constant through AntennaTypeProxy.swigToEnum. size reports a
 * long count, while get takes an int index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaTypeVector {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public AntennaTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public AntennaTypeVector() {
		// Starts a new native list that this wrapper owns.
		this(WelvavexSsiGnssJNI.new_AntennaTypeVector(), true);
	}

	public static long getCPtr(AntennaTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void add(AntennaTypeProxy value) {
		// Only the int code is stored, not the Java constant itself.
		WelvavexSsiGnssJNI.AntennaTypeVector_add(swigCPtr, this, value.swigValue());
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// The flag is cleared before the native free, and delete synchronizes on the
				// wrapper, so repeated or concurrent calls free at most once.
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_AntennaTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof AntennaTypeVector) && (((AntennaTypeVector)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public AntennaTypeProxy get(int index) {
		return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaTypeVector_get(swigCPtr, this, index));
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	public long size() {
		return WelvavexSsiGnssJNI.AntennaTypeVector_size(swigCPtr, this);
	}

}
