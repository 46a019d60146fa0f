package welvavex.jssi.interfaces.gnss.inertialnavigation;

/**
 * The inertial navigation mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum InertialNavigationMode {
}
