/*
 * Wraps a native mount-point list that can be built empty, from a StringVectorGNSS, or as a copy
 * of another list. Every public constructor except the raw-pointer one passes true for ownership,
 * so delete, or finalize, frees the native object it created. getList exposes the contained
 * strings as a non-owning StringVectorGNSS.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class MountPointListProxy {
    private long swigCPtr;

    protected boolean swigCMemOwn;

    public MountPointListProxy(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(MountPointListProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Releases native memory only when owned, and always zeroes the pointer, so a second call is a
     * no-op.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_MountPointListProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public MountPointListProxy(StringVectorGNSS mountpointvector) {
        // The Java argument travels with its pointer so it stays reachable during the native call;
        // a null argument sends pointer 0.
        this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_0(StringVectorGNSS.getCPtr(mountpointvector), mountpointvector), true);
    }

    public MountPointListProxy() {
        this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_1(), true);
    }

    public MountPointListProxy(MountPointListProxy o) {
        this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_2(MountPointListProxy.getCPtr(o), o), true);
    }

    public StringVectorGNSS getList() {
        // The returned wrapper is marked non-owning, so deleting or finalizing it leaves the
        // native list untouched.
        return new StringVectorGNSS(WelvavexSsiGnssJNI.MountPointListProxy_getList(swigCPtr, this), false);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof MountPointListProxy) {
            MountPointListProxy other = (MountPointListProxy) obj;
            // Identity is the native address, not the list contents.
            equal = (other.swigCPtr == this.swigCPtr);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return (int) swigCPtr;
    }

}
