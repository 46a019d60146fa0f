/*
 * Wraps a diagnostics interface handle and passes get and set commands straight to
 * WelvavexSsiCommonJNI. Each command is an int, a byte array and an int, and the get command adds
 * a second byte array.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiDiagnosticsProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiDiagnosticsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiDiagnosticsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiDiagnosticsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long sendGetCommand(int arg0, byte[] arg1, int arg2, byte[] arg3) {
    // Both arrays and the ints go through unchanged, and the long result is returned exactly as
    // received.
    return WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendGetCommand(swigCPtr, this, arg0, arg1, arg2, arg3);
  }

  public void sendSetCommand(int arg0, byte[] arg1, int arg2) {
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendSetCommand(swigCPtr, this, arg0, arg1, arg2);
  }
}
