/*
 * Decides whether dialog input is acceptable by parsing it with the shared formatter and checking
 * it against inclusive bounds, returning a Boolean.
 */
package app.popup.coroutines;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Checks that the measure value typed by the user parses and lies within the route's measure range.
 */
public final class MeasureRangeValidator extends Lambda implements Function1 {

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
    public final Object invoke(Object it) {
        String input = (String) it;

        Intrinsics.checkNotNullParameter(input, "input");

        Object parsed;

        Number number;

        // Parse errors and null results both count as invalid. Since parse reads only a leading
        // number, input such as 12abc is judged as 12.
        try {

            Number parsedNumber;

            parsedNumber = format.parse(input);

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
            // Both ends are inclusive: with bounds 0 and 100, 100 passes, while 100.5 and -1 fail.
            valid = minValue <= value && value <= maxValue;
        }

        return valid;
    }
}
