/*
 * Starts and stops streaming of idle data on a native object and reports the streaming state as an
 * enum. The state is read fresh from native code on each call, because this class caches nothing.
 * Construction and deletion follow the upcast-and-own pattern of the other ISsiInterfaceProxy
 * subclasses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiIdleDataProxy extends ISsiInterfaceProxy {
  /**
   * Address of the derived native object, distinct from the superclass's upcast address.
   */
  private transient long swigCPtr;

  public ISsiIdleDataProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiIdleDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Safe to call more than once, because the zeroed address makes later calls skip the native
   * free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiIdleDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public StreamingStateProxy getStreamingState() {
    // The native int is mapped back to a StreamingStateProxy constant through swigToEnum.
    return StreamingStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_getStreamingState(swigCPtr, this));
  }

  public void startStreamingIdleData() {
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_startStreamingIdleData(swigCPtr, this);
  }

  public void stopStreamingIdleData() {
    WelvavexSsiTotalStationJNI.ISsiIdleDataProxy_stopStreamingIdleData(swigCPtr, this);
  }
}
