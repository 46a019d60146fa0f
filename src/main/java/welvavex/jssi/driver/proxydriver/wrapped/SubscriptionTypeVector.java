/*
 * Wraps a handle to a list of subscription types. It gives the size as a long and each element by
 * int index, converted through SubscriptionTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SubscriptionTypeVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public SubscriptionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SubscriptionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SubscriptionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() {
    // size returns a long while get takes an int, so indices beyond the int range cannot be
    // requested.
    return WelvavexSsiCommonJNI.SubscriptionTypeVector_size(swigCPtr, this);
  }

  public SubscriptionTypeProxy get(int arg0) {
    return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SubscriptionTypeVector_get(swigCPtr, this, arg0));
  }
}
