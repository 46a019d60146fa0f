/*
 * Wraps a native power-source event that holds the power source it refers to. The constructor
 * creates a native event owned by the wrapper, getPowerSource hands back a non-owning wrapper
 * around the native source, and delete frees the native event once, only if owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * PowerSourceEvent
 *
 */
public class PowerSourceEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PowerSourceEventProxy(long cPtr, boolean cMemoryOwn) {
    // The ownership flag decides whether delete frees the native event or leaves it to its
    // creator.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PowerSourceEventProxy obj) {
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
        WelvavexSsiCommonJNI.delete_PowerSourceEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /** Constructor. */
  public PowerSourceEventProxy(IPowerSourceProxy Source) {
    // Passes the source's native pointer, or 0 for a null source, together with the Java source
    // object.
    this(WelvavexSsiCommonJNI.new_PowerSourceEventProxy(IPowerSourceProxy.getCPtr(Source), Source), true);
  }

  public IPowerSourceProxy getPowerSource() {
    // Passes false for ownership, so the returned wrapper is a view onto the native source and a
    // new wrapper is made on each call.
    return new IPowerSourceProxy(WelvavexSsiCommonJNI.PowerSourceEventProxy_getPowerSource(swigCPtr, this), false);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof PowerSourceEventProxy)
      equal = (((PowerSourceEventProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
