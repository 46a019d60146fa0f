/*
 * Wraps a native container of Bluetooth devices. It can start empty, from a BluetoothDeviceVector,
 * or as a copy of another container; devices are then added one at a time or cleared all at once.
 * getList hands back the contents as a new owning BluetoothDeviceVector, whose native memory is
 * freed by that vector's own delete or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceListContainerProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public BluetoothDeviceListContainerProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public BluetoothDeviceListContainerProxy(BluetoothDeviceVector pList) {
		// Passes the vector by pointer; a null pList reaches native code as 0.
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_0(BluetoothDeviceVector.getCPtr(pList), pList), true);
	}

	public BluetoothDeviceListContainerProxy() {
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_1(), true);
	}

	public BluetoothDeviceListContainerProxy(BluetoothDeviceListContainerProxy BluetoothDeviceListContainer) {
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_2(BluetoothDeviceListContainerProxy.getCPtr(BluetoothDeviceListContainer), BluetoothDeviceListContainer), true);
	}

	public static long getCPtr(BluetoothDeviceListContainerProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void addBluetoothDevice(BluetoothDeviceProxy pBluetoothDevice) {
		// The device goes by pointer together with its wrapper, which keeps that wrapper reachable
		// during the call.
		WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_addBluetoothDevice(swigCPtr, this, BluetoothDeviceProxy.getCPtr(pBluetoothDevice), pBluetoothDevice);
	}

	public void clearBluetoothDeviceList() {
		// Clears the native list in place; this wrapper's pointer is unchanged.
		WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_clearBluetoothDeviceList(swigCPtr, this);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_BluetoothDeviceListContainerProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BluetoothDeviceListContainerProxy) && (((BluetoothDeviceListContainerProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public BluetoothDeviceVector getList() {
		// Each call creates a separate wrapper with ownership set, so each returned vector must be
		// deleted or finalized on its own.
		return new BluetoothDeviceVector(WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_getList(swigCPtr, this), true);
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

}
