package welvavex.jssi.interfaces.totalstation.search;

/**
 * The target mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TargetMode {
}
