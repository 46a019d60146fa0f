package welvavex.jssi.components.core.format;

import java.util.Locale;

/**
 * Units written as a plain decimal number with the unit's precision.
 */
abstract class UnitsDecimal extends Units {

    UnitsDecimal(int precision) {
        super(Locale.ROOT, precision);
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
