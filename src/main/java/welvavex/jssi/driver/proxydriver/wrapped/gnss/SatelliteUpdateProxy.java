/*
 * Wraps a native satellite update built from a SatelliteContainerProxy and reached through
 * WelvavexSsiGnssJNI. The constructor passes the container's address and object to native code and
 * owns the update it gets back. getSatelliteContainer hands out a non-owning wrapper, or null.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteUpdateProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SatelliteUpdateProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SatelliteUpdateProxy && ((SatelliteUpdateProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SatelliteUpdateProxy(SatelliteContainerProxy sats)
  {
    // A null container reaches native code as address zero, because getCPtr maps null to 0.
    this(WelvavexSsiGnssJNI.new_SatelliteUpdateProxy(SatelliteContainerProxy.getCPtr(sats), sats), true);
  }

  public SatelliteContainerProxy getSatelliteContainer()
  {
    long cPtr = WelvavexSsiGnssJNI.SatelliteUpdateProxy_getSatelliteContainer(swigCPtr, this);
    // An address of zero gives null. Any other address gives a wrapper without ownership, so
    // deleting that wrapper leaves the native container in place.
    return (cPtr == 0) ? null : new SatelliteContainerProxy(cPtr, false);
  }
}
