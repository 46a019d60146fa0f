/*
 * Wraps a native object created from an NMEA string and returns its output through getOutput. The
 * wrapper owns any object its String constructor creates, so delete or finalize frees it. delete
 * clears the pointer so it frees at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaOutputProxy {
    private long swigCPtr;

    protected boolean swigCMemOwn;

    public NmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(NmeaOutputProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_NmeaOutputProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public NmeaOutputProxy(String p_nmeaString) {
        // Passes the string straight to native construction and marks the created object as owned
        // by this wrapper.
        this(WelvavexSsiGnssJNI.new_NmeaOutputProxy(p_nmeaString), true);
    }

    public String getOutput() {
        return WelvavexSsiGnssJNI.NmeaOutputProxy_getOutput(swigCPtr, this);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof NmeaOutputProxy) {
            NmeaOutputProxy other = (NmeaOutputProxy) obj;
            // Equality and hashCode both follow the native address, the hash keeping only its low
            // 32 bits.
            equal = (other.swigCPtr == this.swigCPtr);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }

}
