/*
 * Wraps a native list of Bluetooth devices. add passes each device by pointer, get returns a
 * non-owning wrapper around a stored element, and size reports the count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceVector {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public BluetoothDeviceVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public BluetoothDeviceVector() {
		this(WelvavexSsiGnssJNI.new_BluetoothDeviceVector(), true);
	}

	public static long getCPtr(BluetoothDeviceVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void add(BluetoothDeviceProxy value) {
		// A null value reaches native code as pointer 0 through getCPtr.
		WelvavexSsiGnssJNI.BluetoothDeviceVector_add(swigCPtr, this, BluetoothDeviceProxy.getCPtr(value), value);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_BluetoothDeviceVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof BluetoothDeviceVector) && (((BluetoothDeviceVector)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public BluetoothDeviceProxy get(int index) {
		long cPtr = WelvavexSsiGnssJNI.BluetoothDeviceVector_get(swigCPtr, this, index);
		// A zero pointer comes back as null; any other result gets a non-owning wrapper, so its
		// delete or finalize leaves the element to the vector.
		return (cPtr == 0) ? null : new BluetoothDeviceProxy(cPtr, false);
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	public long size() {
		// Returned as long, so a loop that feeds get an int index needs a cast.
		return WelvavexSsiGnssJNI.BluetoothDeviceVector_size(swigCPtr, this);
	}

}
