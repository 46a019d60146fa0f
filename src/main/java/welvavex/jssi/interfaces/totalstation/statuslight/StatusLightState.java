package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * The status light state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum StatusLightState {
}
