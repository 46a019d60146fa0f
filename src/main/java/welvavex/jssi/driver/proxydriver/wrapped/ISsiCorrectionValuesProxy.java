/*
 * Wraps a correction-values interface handle and looks up the instrument error for a correction
 * value type. It returns a non-owning wrapper, or null when the handle returned is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCorrectionValuesProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiCorrectionValuesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCorrectionValuesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCorrectionValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after ownership was cleared above, so the base only zeroes its upcast handle.
    super.delete();
  }

  public IInstrumentErrorProxy getError(CorrectionValueTypeProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_getError(swigCPtr, this, arg0.swigValue());
    return (cPtr == 0) ? null : new IInstrumentErrorProxy(cPtr, false);
  }
}
