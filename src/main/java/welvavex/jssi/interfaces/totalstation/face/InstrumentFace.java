package welvavex.jssi.interfaces.totalstation.face;

/**
 * The instrument face values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum InstrumentFace {
}
