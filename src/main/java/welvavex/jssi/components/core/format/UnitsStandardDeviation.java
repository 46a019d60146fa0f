package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Standard deviations in metres.
 */
public class UnitsStandardDeviation extends Units {

    public UnitsStandardDeviation() {
        super(Locale.ROOT, 4);
    }

    @Override
    public String format(double value) {
        return String.format(getLocale(), "%." + getPrecision() + "f", value);
    }

    @Override
    public double parse(String value) {
        return Double.parseDouble(value);
    }
}
