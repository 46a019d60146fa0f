/*
 * Wraps a native rectangle with four integer fields: X, Y, Width and Height. Each getter and
 * setter reads or writes them through a native call, and the Java object keeps only the pointer
 * and the ownership flag, never a copy of the values.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RectangleProxy {
    /**
     * True for rectangles this class allocated; only then does delete free the native memory.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public RectangleProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public RectangleProxy() {
        this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_0(), true);
    }

    /**
     * Passes the four values unchanged to the native constructor and takes ownership of the
     * result.
     */
    public RectangleProxy(int i, int i2, int i3, int i4) {
        this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_1(i, i2, i3, i4), true);
    }

    public static long getCPtr(RectangleProxy rectangleProxy) {
        if (rectangleProxy == null) {
            return 0L;
        }
        return rectangleProxy.swigCPtr;
    }

    /**
     * Zeroing the pointer makes a repeat delete, and the finalize call that follows, do nothing.
     */
    public synchronized void delete() {
        long swigCPtr = this.swigCPtr;
        if (swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiTotalStationJNI.delete_RectangleProxy(swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof RectangleProxy) && ((RectangleProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public int getHeight() {
        return WelvavexSsiTotalStationJNI.RectangleProxy_Height_get(this.swigCPtr, this);
    }

    public int getWidth() {
        return WelvavexSsiTotalStationJNI.RectangleProxy_Width_get(this.swigCPtr, this);
    }

    public int getX() {
        return WelvavexSsiTotalStationJNI.RectangleProxy_X_get(this.swigCPtr, this);
    }

    public int getY() {
        return WelvavexSsiTotalStationJNI.RectangleProxy_Y_get(this.swigCPtr, this);
    }

    @Override
    public int hashCode() {
        // Hash is the low 32 bits of the pointer, matching equals, which compares pointers.
        return (int) this.swigCPtr;
    }

    public void setHeight(int i) {
        WelvavexSsiTotalStationJNI.RectangleProxy_Height_set(this.swigCPtr, this, i);
    }

    public void setWidth(int i) {
        WelvavexSsiTotalStationJNI.RectangleProxy_Width_set(this.swigCPtr, this, i);
    }

    public void setX(int i) {
        WelvavexSsiTotalStationJNI.RectangleProxy_X_set(this.swigCPtr, this, i);
    }

    public void setY(int i) {
        WelvavexSsiTotalStationJNI.RectangleProxy_Y_set(this.swigCPtr, this, i);
    }
}
