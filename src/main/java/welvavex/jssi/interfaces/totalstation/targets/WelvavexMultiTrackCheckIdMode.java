package welvavex.jssi.interfaces.totalstation.targets;

/**
 * The welvavex multi track check id mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum WelvavexMultiTrackCheckIdMode {
    Active,
    SemiActive
}
