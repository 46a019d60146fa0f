/*
 * Wraps a native Bluetooth device described by an address and a name. Devices are built from those
 * two strings or copied from another wrapper, and both constructors own the result; clone instead
 * returns a wrapper that does not own its object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public BluetoothDeviceProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	@Override
	public BluetoothDeviceProxy clone() {
		// The ownership flag is false, so deleting or finalizing the clone never frees the native
		// object it points to.
		return new BluetoothDeviceProxy(WelvavexSsiGnssJNI.BluetoothDeviceProxy_clone(swigCPtr, this), false);
	}

	public BluetoothDeviceProxy(String address, String name) {
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_0(address, name), true);
	}

	public BluetoothDeviceProxy(BluetoothDeviceProxy BluetoothDevice) {
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_1(BluetoothDeviceProxy.getCPtr(BluetoothDevice), BluetoothDevice), true);
	}

	public static long getCPtr(BluetoothDeviceProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_BluetoothDeviceProxy(swigCPtr);
			}
			// After this reset, two deleted wrappers both hold 0, so equals treats them as equal
			// and hashCode returns 0 for each.
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BluetoothDeviceProxy) && (((BluetoothDeviceProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public String getAddress() {
		return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getAddress(swigCPtr, this);
	}

	public String getName() {
		return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getName(swigCPtr, this);
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
