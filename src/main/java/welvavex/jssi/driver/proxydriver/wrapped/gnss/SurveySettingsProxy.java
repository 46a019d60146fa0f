/*
 * Wraps a native survey settings object through a long pointer. Each public constructor creates
 * the native object through WelvavexSsiGnssJNI and owns it. delete, or finalize, frees it at most
 * once and zeroes the pointer. Accessors return link, correction and feature proxies wrapping
 * other native pointers. equals and hashCode compare pointers, not contents.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveySettingsProxy {
    /**
     * When true, delete frees the native object. Non-owning proxies only drop their pointer.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    /**
     * This adopts an existing pointer. Passing false leaves freeing to whoever owns the native
     * object.
     */
    public SurveySettingsProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public SurveySettingsProxy() {
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_0(), true);
    }

    public SurveySettingsProxy(SurveySettingsProxy other) {
        // A null other passes pointer 0 to the native constructor.
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_1(getCPtr(other), other), true);
    }

    public SurveySettingsProxy(ILinkParameterProxy linkParameter, ICorrectionDataSourceProxy correction) {
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_2(ILinkParameterProxy.getCPtr(linkParameter), linkParameter, ICorrectionDataSourceProxy.getCPtr(correction), correction), true);
    }

    public static long getCPtr(SurveySettingsProxy settings) {
        // A null proxy maps to 0, which is how the JNI calls receive a null argument.
        return settings == null ? 0 : settings.swigCPtr;
    }

    public void addRTKFeatures(IRTKFeatureProxy features) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_addRTKFeatures(this.swigCPtr, this, IRTKFeatureProxy.getCPtr(features), features);
    }

    /**
     * Clearing ownership before the native delete, and zeroing the pointer, make repeated calls do
     * nothing after the first.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveySettingsProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal when they hold the same pointer. After delete, every deleted
        // instance has pointer 0 and equals the others.
        return (obj instanceof SurveySettingsProxy) && ((SurveySettingsProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        long SurveySettingsProxy_getCorrectionDataSource = WelvavexSsiGnssJNI.SurveySettingsProxy_getCorrectionDataSource(this.swigCPtr, this);
        // A zero native pointer becomes null. A non-null result does not own its memory, so
        // deleting it frees nothing.
        if (SurveySettingsProxy_getCorrectionDataSource == 0) {
            return null;
        }
        return new ICorrectionDataSourceProxy(SurveySettingsProxy_getCorrectionDataSource, false);
    }

    public IRTKFeatureVector getFeatures() {
        // The returned vector owns its native memory and frees it when it is deleted or finalized.
        return new IRTKFeatureVector(WelvavexSsiGnssJNI.SurveySettingsProxy_getFeatures(this.swigCPtr, this), true);
    }

    public ILinkParameterProxy getLinkParameter() {
        long SurveySettingsProxy_getLinkParameter = WelvavexSsiGnssJNI.SurveySettingsProxy_getLinkParameter(this.swigCPtr, this);
        if (SurveySettingsProxy_getLinkParameter == 0) {
            return null;
        }
        return new ILinkParameterProxy(SurveySettingsProxy_getLinkParameter, false);
    }

    @Override
    public int hashCode() {
        // This truncates the long pointer: 0x100000010 hashes to 16, consistent with equals.
        return (int) this.swigCPtr;
    }

    public void setCorrectionDataSource(ICorrectionDataSourceProxy correction) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setCorrectionDataSource(this.swigCPtr, this, ICorrectionDataSourceProxy.getCPtr(correction), correction);
    }

    public void setLinkParameter(ILinkParameterProxy linkParameter) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setLinkParameter(this.swigCPtr, this, ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
    }
}
