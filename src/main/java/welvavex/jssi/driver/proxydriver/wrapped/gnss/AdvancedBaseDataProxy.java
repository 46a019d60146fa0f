/*
 * Wraps a native base data object behind swigCPtr and forwards its getters to WelvavexSsiGnssJNI.
 * It is built either from a version string and device ID or as a native copy of another wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AdvancedBaseDataProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public AdvancedBaseDataProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public AdvancedBaseDataProxy(String version, int deviceID) {
		this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_0(version, deviceID), true);
	}

	public AdvancedBaseDataProxy(AdvancedBaseDataProxy advancedBaseData) {
		// A null source reaches native code as pointer 0 through getCPtr.
		this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_1(AdvancedBaseDataProxy.getCPtr(advancedBaseData), advancedBaseData), true);
	}

	public static long getCPtr(AdvancedBaseDataProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			// Only an owning wrapper frees native memory; the pointer is zeroed either way, so any
			// later getter passes 0.
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_AdvancedBaseDataProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Equality means both wrappers address the same native object, not that their contents
		// match.
		return (obj instanceof AdvancedBaseDataProxy) && (((AdvancedBaseDataProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public int getAntennaId() {
		return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getAntennaId(swigCPtr, this);
	}

	public String getCode() {
		return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getCode(swigCPtr, this);
	}

	@Override
	public int hashCode() {
		// Keeps only the low 32 bits of the pointer; equal pointers give equal hashes, which
		// matches equals.
		return (int)swigCPtr;
	}

}
