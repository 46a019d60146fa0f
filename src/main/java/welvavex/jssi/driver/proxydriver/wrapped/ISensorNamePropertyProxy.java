/*
 * Reads the name string of a native sensor property through WelvavexSsiCommonJNI. Instances from
 * ISensorPropertyProxy.getSensorNameProperty do not own their native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorNamePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Passing cMemoryOwn true makes this proxy responsible for freeing the native object in delete.
   */
  public ISensorNamePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorNamePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorNamePropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getValue() {
    return WelvavexSsiCommonJNI.ISensorNamePropertyProxy_getValue(swigCPtr, this);
  }
}
