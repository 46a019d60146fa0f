/*
 * Wraps a subscriptions interface handle: it fetches one subscription by type, tests whether a
 * type is present and lists supported types. Each type is converted to and from its integer value.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSubscriptionsProxy extends ISsiInterfaceProxy {
  private transient long swigCPtr;

  public ISsiSubscriptionsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSubscriptionsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiSubscriptionsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ISubscriptionProxy getSubscription(SubscriptionTypeProxy arg0) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSubscription(swigCPtr, this, arg0.swigValue());
    // The subscription wrapper does not own its handle, and a zero handle yields null.
    return (cPtr == 0) ? null : new ISubscriptionProxy(cPtr, false);
  }

  public boolean hasSubscription(SubscriptionTypeProxy arg0) {
    // A null type throws NullPointerException at swigValue before the call.
    return WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_hasSubscription(swigCPtr, this, arg0.swigValue());
  }

  public SubscriptionTypeVector listSupportedSubscriptionTypes() {
    // Reading entries through SubscriptionTypeVector.get converts each one through
    // SubscriptionTypeProxy.swigToEnum.
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(swigCPtr, this);
    return (cPtr == 0) ? null : new SubscriptionTypeVector(cPtr, false);
  }
}
