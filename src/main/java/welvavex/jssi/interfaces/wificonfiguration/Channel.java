package welvavex.jssi.interfaces.wificonfiguration;

/**
 * The channel values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum Channel {
}
