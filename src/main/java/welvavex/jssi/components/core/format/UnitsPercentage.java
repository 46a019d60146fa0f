package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Percentages.
 */
public class UnitsPercentage extends Units {

    public UnitsPercentage() {
        super(Locale.ROOT, 0);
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
