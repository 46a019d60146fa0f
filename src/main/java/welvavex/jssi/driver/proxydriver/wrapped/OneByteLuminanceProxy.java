/*
 * Wraps a native one-byte luminance value so Java code can create it and get or set its level
 * through JNI calls. The public constructor makes a new native object owned by the wrapper, while
 * the pointer constructor can wrap an existing one without owning it. delete frees the native
 * object once, and only if owned, before the base class cleans up.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * A Monochrome measure of light intensity.
 */
public class OneByteLuminanceProxy extends IOneByteLuminanceProxy {
  /**
   * Pointer to this class's native object, kept apart from the base-class pointer that comes from
   * the upcast.
   */
  private long swigCPtr;

  public OneByteLuminanceProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.OneByteLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OneByteLuminanceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Resetting the pointer makes repeated delete calls and the later finalize call harmless.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_OneByteLuminanceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /** Creates an instance of the OneByteLuminanceProxy. */
  public OneByteLuminanceProxy(short L) {
    // Passes true for ownership, so delete on this wrapper frees the native object it just
    // created.
    this(WelvavexSsiCommonJNI.new_OneByteLuminanceProxy(L), true);
  }

  /** Gets the luminance value. */
  public short getLuminance() {
    return WelvavexSsiCommonJNI.OneByteLuminanceProxy_getLuminance(swigCPtr, this);
  }

  /** Sets the luminance value. */
  public void setLuminance(short L) {
    WelvavexSsiCommonJNI.OneByteLuminanceProxy_setLuminance(swigCPtr, this, L);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    // Equality is identity of the native object, not equal luminance values.
    if (obj instanceof OneByteLuminanceProxy)
      equal = (((OneByteLuminanceProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
