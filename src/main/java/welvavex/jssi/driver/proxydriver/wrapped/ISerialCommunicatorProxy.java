/*
 * Wraps a serial communicator handle and forwards each call to WelvavexSsiCommonJNI together with
 * the handle and this object. A wrapper is either built around an existing handle or, by the
 * no-argument constructor, around a newly created one that it owns. Callers set the port and line
 * settings, register listeners for connection state, events and messages, and use connect,
 * pushMessage and disconnect on the same handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

import java.io.UnsupportedEncodingException;

public class ISerialCommunicatorProxy {
  private transient long swigCPtr;
  /**
   * True when delete must free the handle; set by the constructor and cleared by delete.
   */
  protected transient boolean swigCMemOwn;

  public ISerialCommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ISerialCommunicatorProxy() {
    // The new handle is created with ownership true, so delete will free it.
    this(WelvavexSsiCommonJNI.new_ISerialCommunicatorProxy(), true);
    // Must run after this(...), because swigCPtr holds the new handle only once the delegated
    // constructor returns.
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_director_connect(this, swigCPtr, true, true);
  }

  public static long getCPtr(ISerialCommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // A zero handle means the wrapper was already deleted or never set, so repeated delete calls
    // do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISerialCommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    // A null listener is passed as handle 0 by getCPtr, alongside the Java reference itself.
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  public boolean cancelConnect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ISerialCommunicatorProxy_cancelConnect(swigCPtr, this);
  }
  public boolean connect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ISerialCommunicatorProxy_connect(swigCPtr, this);
  }
  public boolean disconnect() throws UnsupportedEncodingException {
    return WelvavexSsiCommonJNI.ISerialCommunicatorProxy_disconnect(swigCPtr, this);
  }
  public int getPort() {
    return WelvavexSsiCommonJNI.ISerialCommunicatorProxy_getPort(swigCPtr, this);
  }
  /**
   * The whole array is passed with no offset or length, so the message is always the entire array.
   */
  public void pushMessage(byte[] message) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_pushMessage(swigCPtr, this, message);
  }
  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }
  public void setBreak(boolean breakValue) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setBreak(swigCPtr, this, breakValue);
  }
  public void setDTR(boolean dtr) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setDTR(swigCPtr, this, dtr);
  }
  public void setEventReceivedListener(IEventReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setEventReceivedListener(swigCPtr, this, IEventReceivedListenerProxy.getCPtr(listener), listener);
  }
  public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setMessageReceivedListener(swigCPtr, this, IMessageReceivedListenerProxy.getCPtr(listener), listener);
  }
  public void setPort(int comPort) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setPort(swigCPtr, this, comPort);
  }
  public void setRTS(boolean rts) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setRTS(swigCPtr, this, rts);
  }
  public void setSerialParameter(int baudrate, int databits, int stopbits, char parity) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setSerialParameter(swigCPtr, this, baudrate, databits, stopbits, parity);
  }
}
