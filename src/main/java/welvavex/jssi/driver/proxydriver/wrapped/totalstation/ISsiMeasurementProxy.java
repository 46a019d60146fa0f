package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMeasurementProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMeasurementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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

  public MeasurementParameterTypeVector listSupportedMeasurementParameterTypes(MeasurementTypeProxy arg0) {
    return MeasurementParameterTypeVector.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementParameterTypes(swigCPtr, this, arg0.swigValue()));
  }

  public MeasurementTypeVector listSupportedMeasurementTypes() {
    return MeasurementTypeVector.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementTypes(swigCPtr, this));
  }
}
