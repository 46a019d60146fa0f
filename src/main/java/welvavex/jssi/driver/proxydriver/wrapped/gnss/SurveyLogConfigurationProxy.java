/*
 * Wraps a native survey log configuration that holds an antenna height configuration. Apart from
 * the raw-address constructor, the only constructor builds one from an
 * AntennaHeightConfigurationProxy and owns the result. The getter returns a non-owning wrapper or
 * null. The setter passes the new configuration's address and object to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogConfigurationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SurveyLogConfigurationProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SurveyLogConfigurationProxy obj)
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
        WelvavexSsiGnssJNI.delete_SurveyLogConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof SurveyLogConfigurationProxy && ((SurveyLogConfigurationProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy rhs)
  {
    // A null rhs becomes address zero through getCPtr, and the wrapper owns the created native
    // object.
    this(WelvavexSsiGnssJNI.new_SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy.getCPtr(rhs), rhs), true);
  }

  public AntennaHeightConfigurationProxy getAntennaHeightConfiguration()
  {
    long cPtr = WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_getAntennaHeightConfiguration(swigCPtr, this);
    // A zero address gives null. Any other address gives a wrapper without ownership, so deleting
    // it leaves the held configuration in place.
    return (cPtr == 0) ? null : new AntennaHeightConfigurationProxy(cPtr, false);
  }

  public void setAntennaHeightConfiguration(AntennaHeightConfigurationProxy antennaHeight)
  {
    // Passes the object alongside its address so it stays reachable while the native setter runs.
    // A null argument becomes address zero.
    WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_setAntennaHeightConfiguration(swigCPtr, this, AntennaHeightConfigurationProxy.getCPtr(antennaHeight), antennaHeight);
  }
}
