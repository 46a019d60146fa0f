package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ResolutionProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ResolutionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ResolutionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ResolutionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public static ResolutionProxy swigToEnum(int arg0) {
    long cPtr = WelvavexSsiVisionJNI.ResolutionProxy_swigToEnum(int.getCPtr(arg0), arg0);
    return (cPtr == 0) ? null : new ResolutionProxy(cPtr, false);
  }
}
