/*
 * Java-side handle for a native time-based resolution object, reached through JNI calls that pass
 * the stored native address together with this wrapper. The constructor gives the
 * IScanResolutionProxy base an upcast address and keeps the raw address here for the time-limit
 * getters and setter. delete frees the native object only while this wrapper owns it, then chains
 * to the base class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

public class IResolutionTimeBasedProxy extends IScanResolutionProxy {
    private long swigCPtr;

    public IResolutionTimeBasedProxy(long cPtr, boolean cMemOwn) {
        // The base class gets the address returned by the native upcast helper, while this class
        // keeps the original one.
        super(WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_SWIGUpcast(cPtr), cMemOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IResolutionTimeBasedProxy iResolutionTimeBasedProxy) {
        if (iResolutionTimeBasedProxy == null) {
            return 0;
        }
        return iResolutionTimeBasedProxy.swigCPtr;
    }

    /**
     * Synchronized, and swigCMemOwn is cleared before the native delete, so repeated calls,
     * including the one from finalize, free the native object at most once.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_IResolutionTimeBasedProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
        // Runs even when the pointer is already zero. The inherited ownership flag was cleared
        // above, so the base sees this wrapper as no longer owning.
        super.delete();
    }

    public boolean equals(Object obj) {
        // Equality rests only on the native address, so two wrappers of the same native object
        // compare equal.
        return (obj instanceof IResolutionTimeBasedProxy) && ((IResolutionTimeBasedProxy) obj).swigCPtr == this.swigCPtr;
    }

    public void finalize() {
        delete();
    }

    public int getTimeLimit() {
        return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimit(this.swigCPtr, this);
    }

    public int getTimeLimitMax() {
        return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMax(this.swigCPtr, this);
    }

    public int getTimeLimitMin() {
        return WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_getTimeLimitMin(this.swigCPtr, this);
    }

    public int hashCode() {
        // Keeps only the low 32 bits of the address, which stays consistent with equals.
        return (int) this.swigCPtr;
    }

    public void setTimeLimit(int timeLimit) {
        WelvavexSsiScannerJNI.IResolutionTimeBasedProxy_setTimeLimit(this.swigCPtr, this, timeLimit);
    }
}
