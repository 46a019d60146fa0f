/*
 * Reads and writes a horizontal angle offset on a native object through the JNI layer. This class
 * is a subclass of ISsiInterfaceProxy and keeps its own derived address next to the upcast address
 * passed to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiHorizontalAngleAdjustmentProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiHorizontalAngleAdjustmentProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the native upcast of cPtr, while swigCPtr keeps cPtr itself for the
    // derived calls below.
    super(WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiHorizontalAngleAdjustmentProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears ownership before calling super.delete(), so the superclass does not see the flag as
   * still set.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiHorizontalAngleAdjustmentProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getHorizontalAngleOffset() {
    return WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_getHorizontalAngleOffset(swigCPtr, this);
  }

  public void setHorizontalAngleOffset(double arg0) {
    // The double is passed unchanged; no range is checked on the Java side.
    WelvavexSsiTotalStationJNI.ISsiHorizontalAngleAdjustmentProxy_setHorizontalAngleOffset(swigCPtr, this, arg0);
  }
}
