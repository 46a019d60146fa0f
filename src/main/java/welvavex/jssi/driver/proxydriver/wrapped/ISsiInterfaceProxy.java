/*
 * Base wrapper for interface handles: it holds the handle and an ownership flag that subclasses
 * share. delete frees the handle only while that flag is set.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISsiInterfaceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInterfaceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInterfaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
