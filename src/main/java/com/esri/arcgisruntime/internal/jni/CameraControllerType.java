/*
 * Pairs each camera controller kind with a fixed integer code, and fromValue turns a code back
 * into its constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CameraControllerType {

  UNKNOWN(-1),
  GLOBECAMERACONTROLLER(1),
  ORBITGEOELEMENTCAMERACONTROLLER(2),
  ORBITLOCATIONCAMERACONTROLLER(3),
  TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

  private final int mValue;

  private CameraControllerType(int mValue) {
    this.mValue = mValue;
  }

  public static CameraControllerType fromValue(int v) {
    for (CameraControllerType f : values()) {
      if (v == f.mValue) {
        return (f);
      }
    }
    // No constant holds 0, so fromValue(0) ends here and throws instead of returning null.
    throw new UnsupportedOperationException("Value " + v + " not found in CoreCameraControllerType.values()");
  }
}
