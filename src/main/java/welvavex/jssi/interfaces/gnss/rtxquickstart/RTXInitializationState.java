package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * The r t x initialization state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum RTXInitializationState {
}
