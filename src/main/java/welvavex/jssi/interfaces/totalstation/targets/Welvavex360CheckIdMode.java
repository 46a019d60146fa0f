package welvavex.jssi.interfaces.totalstation.targets;

/**
 * The welvavex360 check id mode values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum Welvavex360CheckIdMode {
    Search,
    SearchAndMeasure,
    Always
}
