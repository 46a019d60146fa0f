package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ICalibrationResultCollimationErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationResultCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultCollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICalibrationResultCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
