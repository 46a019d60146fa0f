/*
 * Extends the base interface wrapper with antenna queries and selection. Each method forwards this
 * object's own pointer to native code. Enum arguments travel as their int values, and returned
 * objects are wrapped as non-owning, with zero becoming null. delete() tears down this level
 * first, then the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiAntennaProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiAntennaProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the pointer converted by the upcast call and the same ownership
    // flag. This class keeps the unconverted pointer for its own calls.
    super(WelvavexSsiGnssJNI.ISsiAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The inherited flag was cleared above, so the base delete sees ownership false.
    super.delete();
  }

  /**
   * A null argument throws NullPointerException at swigValue() before any native call.
   */
  public boolean isSupported(AntennaTypeProxy arg0) {
    return WelvavexSsiGnssJNI.ISsiAntennaProxy_isSupported(swigCPtr, this, arg0.swigValue());
  }

  public AntennaTypeVector listSupportedAntennaTypes() {
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_listSupportedAntennaTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new AntennaTypeVector(cPtr, false);
  }

  public IAntennaProxy getAntenna(AntennaTypeProxy arg0) {
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_getAntenna(swigCPtr, this, arg0.swigValue());
    // The returned antenna is non-owning. Its delete() only clears the pointer.
    return (cPtr == 0) ? null : new IAntennaProxy(cPtr, false);
  }

  public void setAntenna(IAntennaProxy arg0) {
    // Null is sent as pointer 0.
    WelvavexSsiGnssJNI.ISsiAntennaProxy_setAntenna(swigCPtr, this, IAntennaProxy.getCPtr(arg0), arg0);
  }
}
