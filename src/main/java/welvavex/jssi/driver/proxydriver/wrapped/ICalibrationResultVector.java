package welvavex.jssi.driver.proxydriver.wrapped;

public class ICalibrationResultVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICalibrationResultVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICalibrationResultVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICalibrationResultVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
