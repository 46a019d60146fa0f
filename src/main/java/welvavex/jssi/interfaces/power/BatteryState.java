package welvavex.jssi.interfaces.power;

/**
 * The battery state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum BatteryState {
}
