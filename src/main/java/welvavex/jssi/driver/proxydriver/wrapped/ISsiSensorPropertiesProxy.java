/*
 * Wraps a sensor-properties interface handle and fetches one property by type. It passes the
 * type's integer value and wraps the result without ownership, or returns null for a zero handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSensorPropertiesProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiSensorPropertiesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSensorPropertiesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiSensorPropertiesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ISensorPropertyProxy getProperty(SensorPropertyTypeProxy arg0) {
    // For example, SPT_SerialNumber is sent as 9, its position among the declared constants.
    long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getProperty(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new ISensorPropertyProxy(cPtr, false);
  }
}
