package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Represents points in a Spherical coordinate system. The trigonometric equations are given by: \n
 * \f$
 * \begin{array}{l}
 * X = SlopeDistance * \sin(VerticalAngle) * \sin(HorizontalAngle) \\
 * Y = SlopeDistance * \sin(VerticalAngle) * \cos(HorizontalAngle) \\
 * Z = SlopeDistance * \cos(VerticalAngle)
 *\end{array}
 * \f$
 */
public class Spherical3DPointProxy extends I3DPointProxy {
  private long swigCPtr;

  public Spherical3DPointProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.Spherical3DPointProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Spherical3DPointProxy obj) {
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
        WelvavexSsiCommonJNI.delete_Spherical3DPointProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /** Constructs a Spherical 3D Point from its components. */
  public Spherical3DPointProxy(double hAngle, double vAngle, double sDist) {
    this(WelvavexSsiCommonJNI.new_Spherical3DPointProxy(hAngle, vAngle, sDist), true);
  }

  /** Get the horizontal angle component (in radians). */
  public double getHorizontalAngle() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getHorizontalAngle(swigCPtr, this);
  }

  /** Get the distance component. */
  public double getSlopeDistance() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getSlopeDistance(swigCPtr, this);
  }

  /** Get the vertical angle component (in radians). */
  public double getVerticalAngle() {
    return WelvavexSsiCommonJNI.Spherical3DPointProxy_getVerticalAngle(swigCPtr, this);
  }

  /** Sets the horizontal angle component (in radians). */
  public void setHorizontalAngle(double value) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setHorizontalAngle(swigCPtr, this, value);
  }

  /** Sets the distance component. */
  public void setSlopeDistance(double value) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setSlopeDistance(swigCPtr, this, value);
  }

  /** Sets the vertical angle component (in radians). */
  public void setVerticalAngle(double value) {
    WelvavexSsiCommonJNI.Spherical3DPointProxy_setVerticalAngle(swigCPtr, this, value);
  }

  /**
   * @exclude
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Spherical3DPointProxy)
      equal = (((Spherical3DPointProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * @exclude
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
