/*
 * Wraps a native antenna height configuration that holds a height and a measurement method. Enum
 * values cross the JNI boundary as int codes: the setters send swigValue(), and
 * getMeasurementMethod turns the stored code back into a constant with
 * MeasurementMethodProxy.swigToEnum. Every read and write goes straight to the native object, so
 * nothing is cached in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaHeightConfigurationProxy {

	protected boolean swigCMemOwn;
	private long swigCPtr;

	public AntennaHeightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
		// Adopts an existing native pointer; with cMemoryOwn false, freeing it is left to whoever
		// created it.
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public AntennaHeightConfigurationProxy(double antennaHeight, MeasurementMethodProxy measurementMethod) {
		// A null measurementMethod throws NullPointerException before any native object is made.
		this(WelvavexSsiGnssJNI.new_AntennaHeightConfigurationProxy(antennaHeight, measurementMethod.swigValue()), true);
	}

	public static long getCPtr(AntennaHeightConfigurationProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_AntennaHeightConfigurationProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof AntennaHeightConfigurationProxy) && (((AntennaHeightConfigurationProxy)obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		// Runs delete when the wrapper is collected, so an owned native object is freed even if
		// delete was never called.
		delete();
	}

	public double getAntennaHeight() {
		return WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getAntennaHeight(swigCPtr, this);
	}

	public MeasurementMethodProxy getMeasurementMethod() {
		return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getMeasurementMethod(swigCPtr, this));
	}

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	public void setAntennaHeight(double antennaHeight) {
		// The wrapper is passed along with its pointer, so it stays reachable, and cannot be
		// finalized, while the native call runs.
		WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setAntennaHeight(swigCPtr, this, antennaHeight);
	}

	public void setMeasurementMethod(MeasurementMethodProxy measurementMethod) {
		WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setMeasurementMethod(swigCPtr, this, measurementMethod.swigValue());
	}

}
