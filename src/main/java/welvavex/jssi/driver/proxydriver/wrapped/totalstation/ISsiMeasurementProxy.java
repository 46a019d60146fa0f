/*
 * Drives measurements on a native object. Callers query supported measurement and parameter types,
 * create parameters, run measure with settings, and can cancel. Enum arguments are sent as ints
 * through swigValue. Object results come back as addresses, which are wrapped without ownership or
 * returned as null when the address is 0. The class itself keeps only the derived address beside
 * the superclass's upcast address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMeasurementProxy extends ISsiInterfaceProxy {
  /**
   * Derived native address used by every call in this class.
   */
  private transient long swigCPtr;

  public ISsiMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    // Ownership is stored by the superclass; this class reads and clears that inherited flag in
    // delete.
    super(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMeasurementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the derived object once if owned, zeroes the address, then lets the superclass run its
   * own delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMeasurementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void cancelMeasure() {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_cancelMeasure(swigCPtr, this);
  }

  public boolean isMeasurementTypeSupported(MeasurementTypeProxy arg0) {
    // Passing null throws NullPointerException from swigValue before any native call.
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementTypeSupported(swigCPtr, this, arg0.swigValue());
  }

  public MeasurementParameterTypeVector listSupportedMeasurementParameterTypes(MeasurementTypeProxy arg0) {
    // Parameter support is listed per measurement type, so the result depends on arg0; a zero
    // address gives null.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementParameterTypes(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new MeasurementParameterTypeVector(cPtr, false);
  }

  public MeasurementTypeVector listSupportedMeasurementTypes() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new MeasurementTypeVector(cPtr, false);
  }

  public MeasurementStateProxy getMeasurementState() {
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getMeasurementState(swigCPtr, this));
  }

  /**
   * The parameter is created for one MeasurementParameterTypeProxy. The wrapper returned does not
   * own it, so deleting that wrapper does not free the native parameter.
   */
  public IMeasurementParameterProxy createMeasurementParameter(MeasurementParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_createMeasurementParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, false);
  }

  /**
   * Both enums are converted with swigValue, so a null in either position throws
   * NullPointerException.
   */
  public boolean isMeasurementParameterSupported(MeasurementTypeProxy measurementType, MeasurementParameterTypeProxy parameterType) {
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementParameterSupported(swigCPtr, this, measurementType.swigValue(), parameterType.swigValue());
  }

  public TSObservationContainerProxy measure(MeasurementSettingsProxy settings) {
    // A null settings object is sent as address 0 through getCPtr rather than failing in Java.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_measure(swigCPtr, this, MeasurementSettingsProxy.getCPtr(settings), settings);
    // The observation container is wrapped without ownership; native result 0 becomes null.
    return (cPtr == 0) ? null : new TSObservationContainerProxy(cPtr, false);
  }
}
