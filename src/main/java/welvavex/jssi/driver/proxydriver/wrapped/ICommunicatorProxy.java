/*
 * Wraps a native communicator that connects, cancels a connection attempt, disconnects, pushes
 * outgoing bytes, and registers state and message listeners. Each method forwards this wrapper's
 * pointer and the Java object to a static native call. Listener arguments are passed both as their
 * pointer, which is 0 for null, and as the object itself. The no-argument constructor creates a
 * native object that this wrapper owns, while the two-argument constructor adopts an existing
 * pointer with the given ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import java.io.UnsupportedEncodingException;

public class ICommunicatorProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The pointer constructor runs first, so swigCPtr is already set when it is handed, together
   * with this object, to ICommunicatorProxy_director_connect.
   */
  public ICommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ICommunicatorProxy(), true);
    WelvavexSsiCommonJNI.ICommunicatorProxy_director_connect(this, swigCPtr, true, true);
  }

  public static long getCPtr(ICommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native communicator only when this wrapper owns it, clearing ownership first so a
   * second call cannot free it again. The pointer is zeroed in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Passes the listener as its pointer, 0 for null, and as the object.
   */
  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  public boolean cancelConnect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_cancelConnect(swigCPtr, this);
  }
  public boolean connect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_connect(swigCPtr, this);
  }
  public boolean disconnect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_disconnect(swigCPtr, this);
  }
  public void pushMessage(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_pushMessage(swigCPtr, this, message);
  }
  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_setMessageReceivedListener(swigCPtr, this, IMessageReceivedListenerProxy.getCPtr(listener), listener);
  }
}
