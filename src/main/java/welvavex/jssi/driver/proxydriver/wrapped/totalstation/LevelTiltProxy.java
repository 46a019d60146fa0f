/*
 * Exposes a tilt state plus sighting and trunnion values of a native level tilt object, each
 * fetched through the stored address on every call; delete releases the object when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LevelTiltProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public LevelTiltProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LevelTiltProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LevelTiltProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Converts the native integer with TiltStateProxy.swigToEnum; after delete the address passed
   * here is 0.
   */
  public TiltStateProxy getTiltState() {
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.LevelTiltProxy_getTiltState(swigCPtr, this));
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getSighting(swigCPtr, this);
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.LevelTiltProxy_getTrunnion(swigCPtr, this);
  }
}
