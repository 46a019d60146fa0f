package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class ResolutionTypeProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ResolutionTypeProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ResolutionTypeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiScannerJNI.delete_ResolutionTypeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
