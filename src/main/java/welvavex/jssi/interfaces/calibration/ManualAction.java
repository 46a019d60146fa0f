package welvavex.jssi.interfaces.calibration;

/**
 * The manual action values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum ManualAction {
}
