package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IIsCatalystReceiverPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IIsCatalystReceiverPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IIsCatalystReceiverPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IIsCatalystReceiverPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
