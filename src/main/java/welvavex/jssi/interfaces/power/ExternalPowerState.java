package welvavex.jssi.interfaces.power;

/**
 * The external power state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum ExternalPowerState {
    Unknown,
    Ok,
    Critical
}
