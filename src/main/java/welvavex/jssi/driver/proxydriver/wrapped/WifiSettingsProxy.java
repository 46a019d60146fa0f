/*
 * Holds a native Wi-Fi settings object through the pointer swigCPtr and forwards queries to
 * WelvavexSsiCommonJNI. The ownership flag decides whether delete, called directly or from
 * finalize, frees that native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class WifiSettingsProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;
	
	public WifiSettingsProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public WifiSettingsProxy(WifiParameterVector parameters) {
		// Builds a new native object from the parameter vector; this wrapper owns it.
		this(WelvavexSsiCommonJNI.new_WifiSettingsProxy(WifiParameterVector.getCPtr(parameters), parameters), true);
	}

	public static long getCPtr(WifiSettingsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public WifiParameterVector GetParameters() {
		// The returned vector wrapper owns its native memory and frees it on its own delete.
		return new WifiParameterVector(WelvavexSsiCommonJNI.WifiSettingsProxy_GetParameters(swigCPtr, this), true);
	}

	public boolean HasParameter(WifiParameterTypeProxy parameter) {
		// Sends the constant's int code; a null parameter throws NullPointerException before the
		// native call.
		return WelvavexSsiCommonJNI.WifiSettingsProxy_HasParameter(swigCPtr, this, parameter.swigValue());
	}
	
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_WifiSettingsProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof WifiSettingsProxy) && (((WifiSettingsProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
