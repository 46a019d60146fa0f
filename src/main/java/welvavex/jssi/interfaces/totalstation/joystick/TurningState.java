package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * The turning state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TurningState {
}
