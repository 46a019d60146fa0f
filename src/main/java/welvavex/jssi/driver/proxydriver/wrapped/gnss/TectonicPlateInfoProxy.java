/*
 * Wraps a native tectonic-plate-info record that holds a plate, a distance and an inside flag.
 * Both creating constructors build a native object owned by the wrapper. Each getter and setter
 * passes the address and this to JNI, and the plate crosses as an integer through swigValue and
 * TectonicPlateProxy.swigToEnum. delete frees the native object at most once and is also called
 * from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TectonicPlateInfoProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public TectonicPlateInfoProxy()
  {
    this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_0(), true);
  }

  public TectonicPlateInfoProxy(TectonicPlateProxy tectonicPlate, double distance, boolean inside)
  {
    // The plate crosses as its integer value; a null plate causes a NullPointerException before
    // the native object is created.
    this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_1(tectonicPlate.swigValue(), distance, inside), true);
  }

  /**
   * This is static so that a null wrapper maps to address 0 instead of throwing.
   */
  public static long getCPtr(TectonicPlateInfoProxy proxy)
  {
    if (proxy == null)
    {
      return 0L;
    }
    return proxy.swigCPtr;
  }

  /**
   * Ownership is cleared before the native free, so a later call skips it. The address is zeroed
   * whether or not the object was owned, so later accessor calls pass 0 to JNI.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TectonicPlateInfoProxy(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof TectonicPlateInfoProxy && ((TectonicPlateInfoProxy)obj).swigCPtr == swigCPtr;
  }

  @Override
  public void finalize()
  {
    delete();
  }

  public double getDistance()
  {
    return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getDistance(swigCPtr, this);
  }

  public boolean getInside()
  {
    return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getInside(swigCPtr, this);
  }

  public TectonicPlateProxy getTectonicPlate()
  {
    // The native integer is mapped back through TectonicPlateProxy.swigToEnum.
    return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getTectonicPlate(swigCPtr, this));
  }

  @Override
  public int hashCode()
  {
    // The result is the address truncated to 32 bits, matching equals, which compares addresses.
    return (int)swigCPtr;
  }

  public void setDistance(double distance)
  {
    WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setDistance(swigCPtr, this, distance);
  }

  public void setInside(boolean inside)
  {
    WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setInside(swigCPtr, this, inside);
  }

  public void setTectonicPlate(TectonicPlateProxy tectonicPlate)
  {
    WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setTectonicPlate(swigCPtr, this, tectonicPlate.swigValue());
  }
}
