/*
 * Wraps a firmware-update interface handle. It starts an update from a String argument or cancels
 * one, both by forwarding to WelvavexSsiCommonJNI with this class's own handle rather than the
 * upcast one held by the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiFirmwareUpdateProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiFirmwareUpdateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiFirmwareUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiFirmwareUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Ownership is already cleared above, so this only zeroes the base handle.
    super.delete();
  }

  public void firmwareUpdate(String arg0) {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_firmwareUpdate(swigCPtr, this, arg0);
  }

  public void cancelFirmwareUpdate() {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_cancelFirmwareUpdate(swigCPtr, this);
  }
}
