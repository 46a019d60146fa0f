/*
 * Holds a native satellite mask that gathers ISatelliteMaskParameterProxy entries through
 * WelvavexSsiGnssJNI. addParameter passes both the parameter's address and the object itself.
 * getParameters returns a vector wrapper built without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteMaskProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteMaskProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SatelliteMaskProxy obj)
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
        WelvavexSsiGnssJNI.delete_SatelliteMaskProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SatelliteMaskProxy && ((SatelliteMaskProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SatelliteMaskProxy()
  {
    this(WelvavexSsiGnssJNI.new_SatelliteMaskProxy(), true);
  }

  public void addParameter(ISatelliteMaskParameterProxy parameter)
  {
    // getCPtr sends address zero when parameter is null. Passing the object as well keeps it
    // reachable during the native call.
    WelvavexSsiGnssJNI.SatelliteMaskProxy_addParameter(swigCPtr, this, ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
  }

  public ISatelliteMaskParameterVector getParameters()
  {
    // Ownership is false, so delete or finalize on the returned vector never frees the native
    // parameter list.
    return new ISatelliteMaskParameterVector(WelvavexSsiGnssJNI.SatelliteMaskProxy_getParameters(swigCPtr, this), false);
  }
}
