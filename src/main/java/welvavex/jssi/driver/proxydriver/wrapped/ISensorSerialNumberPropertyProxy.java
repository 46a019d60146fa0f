/*
 * Wraps a handle to a serial-number property and reads its value as a String through
 * WelvavexSsiCommonJNI. delete releases the handle only when this wrapper was created as its
 * owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorSerialNumberPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ISensorSerialNumberPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorSerialNumberPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the release call, so a second delete cannot free the handle again.
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorSerialNumberPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getValue() {
    return WelvavexSsiCommonJNI.ISensorSerialNumberPropertyProxy_getValue(swigCPtr, this);
  }
}
