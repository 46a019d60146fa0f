/*
 * Holds a native instrument error handle.
 * IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError reads it through getCPtr, which
 * returns 0 when given null.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IInstrumentErrorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IInstrumentErrorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IInstrumentErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only when this proxy owns it, then zeroes the handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IInstrumentErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
