/*
 * Wrapper over a native scan parameter set: frame, resolution, point format and output file path,
 * each read or written through JNI with this wrapper's address. Frames and resolutions can be read
 * as current values or defaults, or created from a type value. Those getters wrap the returned
 * address without ownership and return null when the native side returns zero. estimateScan and
 * the three list methods return owning wrappers instead. Enum arguments cross as integers via
 * swigValue, and point formats come back through PointFormatTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.scanner;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;

public class IScanParameterProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IScanParameterProxy(long cPtr, boolean cMemOwn) {
        this.swigCMemOwn = cMemOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IScanParameterProxy iScanParameterProxy) {
        if (iScanParameterProxy == null) {
            return 0;
        }
        return iScanParameterProxy.swigCPtr;
    }

    public IFrameProxy createScanFrame(FrameTypeProxy frameTypeProxy) {
        // frameTypeProxy must not be null, because swigValue is called on it before the native
        // call.
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanFrame(this.swigCPtr, this, frameTypeProxy.swigValue());
        if (cPtr == 0) {
            return null;
        }
        // Wrapped with ownership false, so deleting the returned frame never frees the native
        // object.
        return new IFrameProxy(cPtr, false);
    }

    public IScanResolutionProxy createScanResolution(ResolutionTypeProxy resolutionTypeProxy) {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_createScanResolution(this.swigCPtr, this, resolutionTypeProxy.swigValue());
        if (cPtr == 0) {
            return null;
        }
        // Always the base IScanResolutionProxy type, whatever resolution type was requested.
        return new IScanResolutionProxy(cPtr, false);
    }

    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiScannerJNI.delete_IScanParameterProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object obj) {
        return (obj instanceof IScanParameterProxy) && ((IScanParameterProxy) obj).swigCPtr == this.swigCPtr;
    }

    public IScanEstimateProxy estimateScan() {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_estimateScan(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        // Unlike the frame and resolution getters, the estimate is wrapped with ownership true, so
        // its native object is freed when that wrapper is deleted or finalized.
        return new IScanEstimateProxy(cPtr, true);
    }

    public void finalize() {
        delete();
    }

    public IFrameProxy getDefaultFrame() {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultFrame(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new IFrameProxy(cPtr, false);
    }

    public IScanResolutionProxy getDefaultResolution() {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getDefaultResolution(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new IScanResolutionProxy(cPtr, false);
    }

    public IFrameProxy getFrame() {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getFrame(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new IFrameProxy(cPtr, false);
    }

    public PointFormatTypeProxy getPointFormatType() {
        // Throws IllegalArgumentException from swigToEnum if the native integer matches no known
        // point format.
        return PointFormatTypeProxy.swigToEnum(WelvavexSsiScannerJNI.IScanParameterProxy_getPointFormatType(this.swigCPtr, this));
    }

    public IScanResolutionProxy getResolution() {
        long cPtr = WelvavexSsiScannerJNI.IScanParameterProxy_getResolution(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new IScanResolutionProxy(cPtr, false);
    }

    public String getScanFilePath() {
        return WelvavexSsiScannerJNI.IScanParameterProxy_getScanFilePath(this.swigCPtr, this);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public FrameTypeVectorScanner listAllFrameTypes() {
        // Each list call returns a new owning vector wrapper, so two calls give two wrappers that
        // each free their own native address.
        return new FrameTypeVectorScanner(WelvavexSsiScannerJNI.IScanParameterProxy_listAllFrameTypes(this.swigCPtr, this), true);
    }

    public PointFormatTypeVector listAllPointFormatTypes() {
        return new PointFormatTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllPointFormatTypes(this.swigCPtr, this), true);
    }

    public ResolutionTypeVector listAllScanResolutionTypes() {
        return new ResolutionTypeVector(WelvavexSsiScannerJNI.IScanParameterProxy_listAllScanResolutionTypes(this.swigCPtr, this), true);
    }

    public void setFrame(IFrameProxy iFrameProxy) {
        // A null frame is passed as address zero through getCPtr.
        WelvavexSsiScannerJNI.IScanParameterProxy_setFrame(this.swigCPtr, this, IFrameProxy.getCPtr(iFrameProxy), iFrameProxy);
    }

    public void setPointFormatType(PointFormatTypeProxy pointFormatTypeProxy) {
        // A null format throws NullPointerException before any native call.
        WelvavexSsiScannerJNI.IScanParameterProxy_setPointFormatType(this.swigCPtr, this, pointFormatTypeProxy.swigValue());
    }

    public void setResolution(IScanResolutionProxy iScanResolutionProxy) {
        // A null resolution is passed as address zero through getCPtr.
        WelvavexSsiScannerJNI.IScanParameterProxy_setResolution(this.swigCPtr, this, IScanResolutionProxy.getCPtr(iScanResolutionProxy), iScanResolutionProxy);
    }

    public void setScanFilePath(String scanFilePath) {
        WelvavexSsiScannerJNI.IScanParameterProxy_setScanFilePath(this.swigCPtr, this, scanFilePath);
    }
}
