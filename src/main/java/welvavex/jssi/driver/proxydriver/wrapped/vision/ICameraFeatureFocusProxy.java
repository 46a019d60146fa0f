/*
 * Java face of a native camera focus feature. Every method forwards swigCPtr to
 * WelvavexSsiVisionJNI, and focus modes and states cross as integer codes. The listener methods
 * register or unregister Java listener proxies on the native side. delete releases this level's
 * pointer and then the ICameraFeatureProxy base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FocusModeProxy;

public class ICameraFeatureFocusProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  public ICameraFeatureFocusProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast pointer goes to ICameraFeatureProxy, and swigCPtr keeps the focus-specific
    // pointer used by every call below.
    super(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The returned vector is marked as owned, so its own delete or finalize frees the native list.
   */
  public FocusModeVectorVision listSupportedFocusModes() {return new FocusModeVectorVision(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_listSupportedFocusModes(swigCPtr, this), true);}

  /**
   * The mode is passed by its integer code, so a null ModeId throws NullPointerException before
   * the native call.
   */
  public boolean isSupported(FocusModeProxy ModeId) {return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_isSupported(swigCPtr, this, ModeId.swigValue());}

  /**
   * The code returned by the native side is converted by FocusModeProxy.swigToEnum, which rejects
   * unknown codes.
   */
  public FocusModeProxy getFocusMode() {return FocusModeProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getFocusMode(swigCPtr, this));}

  public int getPositionStep() {return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getPositionStep(swigCPtr, this);}

  /**
   * The native minimum and maximum step bound the values meaningful for setPositionStep; this
   * method does no range check of its own.
   */
  public int getMinimumPositionStep() {return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getMinimumPositionStep(swigCPtr, this);}

  public int getMaximumPositionStep() {return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getMaximumPositionStep(swigCPtr, this);}

  public double getCurrentFocusDistance() {return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusDistance(swigCPtr, this);}

  /**
   * FocusStateProxy.swigToEnum throws IllegalArgumentException for any code other than those of
   * FS_Idle and FS_Focusing.
   */
  public FocusStateProxy getCurrentFocusState() {return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusState(swigCPtr, this));}

  public void focusToDistance(double distance) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToDistance(swigCPtr, this, distance);}

  public void setFocusMode(FocusModeProxy ModeId) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_setFocusMode(swigCPtr, this, ModeId.swigValue());}

  /**
   * Position is forwarded unchecked; no comparison against the minimum or maximum step happens on
   * this side.
   */
  public void setPositionStep(int Position) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_setPositionStep(swigCPtr, this, Position);}

  /**
   * Both the native pointer and the Java object are passed. A null listener passes pointer 0
   * because getCPtr maps null to 0.
   */
  public void addFocusModeChangedListener(IFocusModeChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusModeChangedListener(swigCPtr, this, IFocusModeChangedListenerProxy.getCPtr(Listener), Listener);}

  /**
   * The native side is given the same pointer that was used when adding, so removal needs the same
   * listener instance.
   */
  public void removeFocusModeChangedListener(IFocusModeChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusModeChangedListener(swigCPtr, this, IFocusModeChangedListenerProxy.getCPtr(Listener), Listener);}

  public void addFocusStateChangedListener(IFocusStateChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(Listener), Listener);}

  public void removeFocusStateChangedListener(IFocusStateChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(Listener), Listener);}

  public void addFocusChangedListener(IFocusChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusChangedListener(swigCPtr, this, IFocusChangedListenerProxy.getCPtr(Listener), Listener);}

  public void removeFocusChangedListener(IFocusChangedListenerProxy Listener) {WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusChangedListener(swigCPtr, this, IFocusChangedListenerProxy.getCPtr(Listener), Listener);}

  /**
   * Frees the focus-level object only when owned, then delegates to the base class delete.
   */
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ICameraFeatureFocusProxy && ((ICameraFeatureFocusProxy) obj).swigCPtr == swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
