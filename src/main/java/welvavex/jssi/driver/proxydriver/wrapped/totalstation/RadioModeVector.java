/*
 * Wraps a native vector of radio modes. add sends a mode's swigValue, get turns the stored integer
 * back into a RadioModeProxy constant, and size reports the native element count.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RadioModeVector {
    /**
     * Decides whether delete frees the native vector; the no-argument constructor passes true
     * because it allocated that vector.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public RadioModeVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public RadioModeVector() {
        this(WelvavexSsiTotalStationJNI.new_RadioModeVector(), true);
    }

    /**
     * A null wrapper maps to the pointer 0.
     */
    public static long getCPtr(RadioModeVector radioModeVector) {
        if (radioModeVector == null) {
            return 0L;
        }
        return radioModeVector.swigCPtr;
    }

    public void add(RadioModeProxy radioModeProxy) {
        WelvavexSsiTotalStationJNI.RadioModeVector_add(this.swigCPtr, this, radioModeProxy.swigValue());
    }

    /**
     * After freeing, the pointer is set to 0, so calling delete again, or finalize afterward,
     * changes nothing.
     */
    public synchronized void delete() {
        long swigCPtr = this.swigCPtr;
        if (swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_RadioModeVector(swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RadioModeVector) && ((RadioModeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public RadioModeProxy get(int i) {
        return RadioModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.RadioModeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.RadioModeVector_size(this.swigCPtr, this);
    }
}
