package welvavex.jssi.interfaces.totalstation.targets;

/**
 * The working mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum WorkingMode {
}
