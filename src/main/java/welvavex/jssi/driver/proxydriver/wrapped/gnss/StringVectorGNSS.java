/*
 * Wraps a native vector of strings and forwards add, get and size to WelvavexSsiGnssJNI with the
 * stored address. Strings cross the boundary as Java String objects, and size comes back as a
 * long. The no-argument constructor creates and owns a new native vector, which delete or finalize
 * frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class StringVectorGNSS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public StringVectorGNSS(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringVectorGNSS obj)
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
    // A zero address means the vector was already deleted or never set, so native memory is never
    // freed twice.
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_StringVectorGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    return obj instanceof StringVectorGNSS && ((StringVectorGNSS) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode()
  {
    return (int) swigCPtr;
  }

  public StringVectorGNSS()
  {
    this(WelvavexSsiGnssJNI.new_StringVectorGNSS(), true);
  }

  public void add(String x)
  {
    WelvavexSsiGnssJNI.StringVectorGNSS_add(swigCPtr, this, x);
  }

  public String get(int index)
  {
    return WelvavexSsiGnssJNI.StringVectorGNSS_get(swigCPtr, this, index);
  }

  public long size()
  {
    return WelvavexSsiGnssJNI.StringVectorGNSS_size(swigCPtr, this);
  }
}
