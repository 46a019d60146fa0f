/*
 * Wraps a native vector of NMEA device port values. get converts the stored integer back with
 * NmeaDevicePortProxy.swigToEnum, and add stores the port's swigValue, so the vector holds plain
 * integers on the native side. Native memory is released by delete, whether called explicitly or
 * from finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaDevicePortVector {
    private long swigCPtr;

    protected boolean swigCMemOwn;

    public NmeaDevicePortVector(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(NmeaDevicePortVector obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Synchronized so two threads cannot both pass the ownership check and free the same native
     * vector; the flag is cleared before the native call.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_NmeaDevicePortVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public NmeaDevicePortVector() {
        this(WelvavexSsiGnssJNI.new_NmeaDevicePortVector(), true);
    }

    public long size() {
        return WelvavexSsiGnssJNI.NmeaDevicePortVector_size(swigCPtr, this);
    }

    public NmeaDevicePortProxy get(int n) {
        return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.NmeaDevicePortVector_get(swigCPtr, this, n));
    }

    public void add(NmeaDevicePortProxy x) {
        WelvavexSsiGnssJNI.NmeaDevicePortVector_add(swigCPtr, this, x.swigValue());
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof NmeaDevicePortVector) {
            // Two vectors with equal elements but different native addresses are unequal; only the
            // address is compared.
            NmeaDevicePortVector other = (NmeaDevicePortVector) obj;
            equal = (other.swigCPtr == this.swigCPtr);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }

}
