/*
 * Holds a streaming-state listener handle with an ownership flag. Its only behaviour is handing
 * out the handle, or zero for null, and freeing it once on delete if owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStreamingStateChangedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IStreamingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStreamingStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IStreamingStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
}
