package welvavex.jssi.components.core.format;

/**
 * Standard deviations in metres.
 */
public class UnitsStandardDeviation extends UnitsDecimal {

    public UnitsStandardDeviation() {
        super(4);
    }
}
