/*
 * Wraps a native message listener so that Java can push a byte array and an int into its callback.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMessageReceivedListenerProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IMessageReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMessageReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMessageReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The array and the int reach the native callback unchanged. Nothing on the Java side checks one
   * against the other.
   */
  public void onMessageReceived(byte[] arg0, int arg1) {
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived(swigCPtr, this, arg0, arg1);
  }
}
