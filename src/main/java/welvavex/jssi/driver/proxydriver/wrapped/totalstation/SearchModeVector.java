/*
 * Wraps a native vector of search modes. add sends SearchModeProxy.swigValue(), and get passes the
 * stored integer through SearchModeProxy.swigToEnum to get the constant back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchModeVector {
    /**
     * When false, delete only clears the pointer and leaves the native vector alive.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public SearchModeVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public SearchModeVector() {
        this(WelvavexSsiTotalStationJNI.new_SearchModeVector(), true);
    }

    public static long getCPtr(SearchModeVector searchModeVector) {
        if (searchModeVector == null) {
            return 0L;
        }
        return searchModeVector.swigCPtr;
    }

    public void add(SearchModeProxy searchModeProxy) {
        WelvavexSsiTotalStationJNI.SearchModeVector_add(this.swigCPtr, this, searchModeProxy.swigValue());
    }

    /**
     * Synchronized so that two threads deleting at once cannot both free the same native vector.
     */
    public synchronized void delete() {
        long swigCPtr = this.swigCPtr;
        if (swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_SearchModeVector(swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof SearchModeVector) && ((SearchModeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public SearchModeProxy get(int i) {
        return SearchModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchModeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        // Truncates the pointer to an int; equal wrappers share a pointer, so they share a hash.
        return (int) this.swigCPtr;
    }

    public long size() {
        return WelvavexSsiTotalStationJNI.SearchModeVector_size(this.swigCPtr, this);
    }
}
