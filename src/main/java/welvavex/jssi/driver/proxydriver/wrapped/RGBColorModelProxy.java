package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * A Color in the RGB color model
 */
public class RGBColorModelProxy extends IRGBColorModelProxy {
  private long swigCPtr;

  public RGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.RGBColorModelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(RGBColorModelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_RGBColorModelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /** Constructs an RGBColorModelProxy from its red, green and blue components. */
  public RGBColorModelProxy(short R, short G, short B) {
    this(WelvavexSsiCommonJNI.new_RGBColorModelProxy(R, G, B), true);
  }

  /** Gets the blue component of this RGB values. */
  public short getBlue() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getBlue(swigCPtr, this);
  }

  /** Gets the green component of this RGB values. */
  public short getGreen() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getGreen(swigCPtr, this);
  }

  /** Gets the red component of this RGB values. */
  public short getRed() {
    return WelvavexSsiCommonJNI.RGBColorModelProxy_getRed(swigCPtr, this);
  }

  /** Sets the blue component of this RGB values. */
  public void setBlue(short value) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setBlue(swigCPtr, this, value);
  }

  /** Sets the green component of this RGB values. */
  public void setGreen(short value) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setGreen(swigCPtr, this, value);
  }

  /** Sets the red component of this RGB values. */
  public void setRed(short value) {
    WelvavexSsiCommonJNI.RGBColorModelProxy_setRed(swigCPtr, this, value);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof RGBColorModelProxy)
      equal = (((RGBColorModelProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
