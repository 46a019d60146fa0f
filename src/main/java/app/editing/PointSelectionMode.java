/*
 * Point location choices; MapPointTypeHandler picks CenterOnGPS or DoNotUsePoint.
 */
package app.editing;

public enum PointSelectionMode {
    DoNotUsePoint,
    UsePoint,
    CenterOnGPS
}
