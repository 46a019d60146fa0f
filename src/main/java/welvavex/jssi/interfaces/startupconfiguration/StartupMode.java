package welvavex.jssi.interfaces.startupconfiguration;

/**
 * The startup mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum StartupMode {
}
