package app.popup.coroutines;

import java.text.DecimalFormat;

import yd.l_2;
import zd.j_2;
import zd.k_2;

/**
 * Checks that the measure value typed by the user parses and lies within the route's measure range.
 */
public final class MeasureRangeValidator extends k_2 implements l_2 {

    public final DecimalFormat format;
    public final double minValue;
    public final double maxValue;

    public MeasureRangeValidator(DecimalFormat numberFormat, double min, double max) {
        super(1);
        format = numberFormat;
        minValue = min;
        maxValue = max;
    }

    @Override
    public final Object j(Object it) {
        String input = (String) it;

        j_2.e(input, "input");

        Object parsed;

        Number number;

        try {

            Number parsedNumber;

            parsedNumber = format.parse(input);

            // Text that cannot be parsed ends up null, whether through an exception or a null
            // result, and counts as invalid.
            if (parsedNumber != null) {
                parsed = parsedNumber.doubleValue();
            } else {
                parsed = null;
            }
        } catch (Exception e) {
            parsed = null;
        }

        number = (Number) parsed;

        boolean valid = false;

        if ((Double) number != null) {
            double value = ((Number) number).doubleValue();
            // Both bounds are inclusive: with a range of 0 to 10, both 0 and 10 pass and 10.001
            // fails.
            valid = minValue <= value && value <= maxValue;
        }

        return valid;
    }
}
