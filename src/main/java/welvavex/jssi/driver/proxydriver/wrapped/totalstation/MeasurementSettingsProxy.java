/*
 * Java handle to native measurement settings made of a measurement type and an optional list of
 * parameters. Both constructors create the native object and own it. The type crosses as its int
 * code, and the parameter list by its native pointer. Getters read back from the native object on
 * each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public MeasurementSettingsProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public MeasurementSettingsProxy(MeasurementTypeProxy measTyp) {
    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_0(measTyp.swigValue()), true);
  }

  /**
   * getCPtr turns a null vec into pointer 0. The vector's own pointer and the wrapper are both
   * handed to native code.
   */
  public MeasurementSettingsProxy(MeasurementTypeProxy measTyp, MeasurementParameterVector vec) {
    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy__SWIG_1(measTyp.swigValue(), MeasurementParameterVector.getCPtr(vec), vec), true);
  }

  public static long getCPtr(MeasurementSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings({ "deprecation", "unused" })
  public void finalize() {
    delete();
  }

  /**
   * Frees the native settings only when owned. It always zeroes the pointer so later calls skip
   * the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The native int code is mapped back to a constant by swigToEnum, which throws for an unknown
   * code.
   */
  public MeasurementTypeProxy getMeasurementType() {
    return MeasurementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementType(swigCPtr, this));
  }

  /**
   * Each call wraps the returned pointer as owned (true), so deleting this new wrapper frees what
   * the native call returned.
   */
  public MeasurementParameterVector getMeasurementParameter() {
    return new MeasurementParameterVector(WelvavexSsiTotalStationJNI.MeasurementSettingsProxy_getMeasurementParameter(swigCPtr, this), true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MeasurementSettingsProxy) {
      equal = ((MeasurementSettingsProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
