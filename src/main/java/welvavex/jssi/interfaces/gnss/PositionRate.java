package welvavex.jssi.interfaces.gnss;

/**
 * The position rate values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum PositionRate {
    OneHz,
    FiveHz,
    TenHz,
    TwentyHz,
    FiftyHz
}
