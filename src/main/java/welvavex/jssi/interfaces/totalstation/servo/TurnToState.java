package welvavex.jssi.interfaces.totalstation.servo;

/**
 * The turn to state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TurnToState {
}
