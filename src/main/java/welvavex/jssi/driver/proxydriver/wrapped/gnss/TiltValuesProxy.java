/*
 * Wraps a native pair of tilt values, x and y, that can be created empty, from two doubles or as a
 * copy of another wrapper. It exposes getters only. Ownership and release follow the same pattern
 * as the other proxies: delete frees an owned native object once and zeroes the address, and
 * finalize calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TiltValuesProxy
{
    public TiltValuesProxy(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public TiltValuesProxy()
    {
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_0(), true);
    }

    public TiltValuesProxy(double x, double y)
    {
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_1(x, y), true);
    }

    public TiltValuesProxy(TiltValuesProxy proxy)
    {
        // The source address comes from getCPtr, so a null source passes address 0. The copy
        // belongs to this wrapper, and the source keeps its own native object.
        this(WelvavexSsiGnssJNI.new_TiltValuesProxy__SWIG_2(getCPtr(proxy), proxy), true);
    }

    public static long getCPtr(TiltValuesProxy proxy)
    {
        if (proxy == null)
        {
            return 0L;
        } else
        {
            return proxy.swigCPtr;
        }
    }

    @Override
    public void finalize()
    {
        // If delete was already called, the zeroed address makes this call do nothing.
        delete();
    }

    public synchronized void delete()
    {
        if (swigCPtr != 0L)
        {
            if (swigCMemOwn)
            {
                // The flag is cleared before the native call, so a repeated delete cannot free the
                // same object twice.
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TiltValuesProxy(swigCPtr);
            }
            swigCPtr = 0L;
        }
    }

    public double getX()
    {
        return WelvavexSsiGnssJNI.TiltValuesProxy_getX(swigCPtr, this);
    }

    public double getY()
    {
        return WelvavexSsiGnssJNI.TiltValuesProxy_getY(swigCPtr, this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof TiltValuesProxy)
        {
            return ((TiltValuesProxy)obj).swigCPtr == swigCPtr;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Addresses that differ only in their upper 32 bits hash alike, but equals still tells
        // them apart.
        return (int)swigCPtr;
    }

    private long swigCPtr;
    protected boolean swigCMemOwn;
}
