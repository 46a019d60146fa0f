package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * SSI proxy exception
 *
 */
public class SsiExceptionProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SsiExceptionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SsiExceptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SsiExceptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Constructor that sets error code and description of the operation.
   */
  public SsiExceptionProxy(String operationDescription, int errorCode) {
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_0(operationDescription, errorCode), true);
  }

  /**
   * Constructor that sets the error code, description of the operation and the exception reason.
   */
  public SsiExceptionProxy(String operationDescription, String exceptionReason, int errorCode) {
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_1(operationDescription, exceptionReason, errorCode), true);
  }

  /** Copy constructor. */
  public SsiExceptionProxy(SsiExceptionProxy other) {
    this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_2(SsiExceptionProxy.getCPtr(other), other), true);
  }

  /** Get error code. */
  public int getErrorCode() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_getErrorCode(swigCPtr, this);
  }

  /**
   * Returns the SSI operation description.
   */
  public String getOperationDescription() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_getOperationDescription(swigCPtr, this);
  }

  /**
   * Returns the SSI exception description.
   */
  public String what() {
    return WelvavexSsiCommonJNI.SsiExceptionProxy_what(swigCPtr, this);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SsiExceptionProxy)
      equal = (((SsiExceptionProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
