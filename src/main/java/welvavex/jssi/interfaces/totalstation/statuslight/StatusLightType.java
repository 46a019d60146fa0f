package welvavex.jssi.interfaces.totalstation.statuslight;

/**
 * The status light type values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum StatusLightType {
}
