/*
 * Exposes instrument-face operations on a native object: switching face, reading the current face,
 * and querying which faces are supported. The constructor hands an upcast address to
 * ISsiInterfaceProxy and keeps the original address for its own calls. Enum values cross the JNI
 * boundary as ints through swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiFaceProxy extends ISsiInterfaceProxy {
  /**
   * Derived-type address, kept apart from the upcast address held by the superclass.
   */
  private transient long swigCPtr;

  public ISsiFaceProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast is computed in native code because the base-class address can differ from the
    // derived one.
    super(WelvavexSsiTotalStationJNI.ISsiFaceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiFaceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees through the derived deleter and clears the inherited ownership flag before
   * super.delete() runs.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiFaceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void changeFace() {
    WelvavexSsiTotalStationJNI.ISsiFaceProxy_changeFace(swigCPtr, this);
  }

  public InstrumentFaceProxy getFace() {
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiFaceProxy_getFace(swigCPtr, this));
  }

  public boolean isInstrumentFaceSupported(InstrumentFaceProxy arg0) {
    // A null arg0 throws NullPointerException at swigValue before native code is reached.
    return WelvavexSsiTotalStationJNI.ISsiFaceProxy_isInstrumentFaceSupported(swigCPtr, this, arg0.swigValue());
  }

  public InstrumentFaceVector listSupportedInstrumentFaces() {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiFaceProxy_listSupportedInstrumentFaces(swigCPtr, this);
    // The returned vector does not own its native storage; native result 0 becomes null.
    return (cPtr == 0) ? null : new InstrumentFaceVector(cPtr, false);
  }
}
