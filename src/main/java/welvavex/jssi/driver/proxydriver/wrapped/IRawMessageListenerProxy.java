/*
 * Holds a native raw message listener handle, with no callback exposed to Java. Calling delete
 * frees the native object if this proxy owns it, then zeroes the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRawMessageListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * The value of cMemoryOwn decides whether delete frees the native object.
   */
  public IRawMessageListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRawMessageListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRawMessageListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
