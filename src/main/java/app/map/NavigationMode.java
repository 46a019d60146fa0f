/*
 * Names three navigation modes; the enum carries no fields or behavior.
 */
package app.map;

public enum NavigationMode {
    PanTo,
    SmartZoom,
    ZoomTo
}
