/*
 * Holds a form value as text, either a StringValue or a NumberValue, and compares it with field
 * values of various runtime types. Strings match strings exactly, while number text is parsed into
 * the compared value's own type. getValue returns the raw text of either variant.
 */
package app.velmeza;

import kotlin.text.StringsKt;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a string or number value from a feature form.
 */
public abstract class VelmeZaValue {
    /**
     * A string value from a feature form.
     */
    public static final class StringValue extends VelmeZaValue {
        public final String string;

        public StringValue(String str) {
            Intrinsics.checkNotNullParameter(str, "string");

            this.string = str;
        }
    }

    /**
     * A number value from a feature form, kept as its text.
     */
    public static final class NumberValue extends VelmeZaValue {
        public final String number;

        public NumberValue(String num) {
            Intrinsics.checkNotNullParameter(num, "number");

            this.number = num;
        }
    }

    /**
     * Only the pairings below can match; a StringValue against any number, or a value of any other
     * type, null included, returns false.
     */
    public final boolean matchesValue(Object value) {
        if (value instanceof String && this instanceof StringValue) return Intrinsics.areEqual(((StringValue) this).string, value);
        if (value instanceof Integer && this instanceof NumberValue) {
            String number = ((NumberValue) this).number;
            Integer parsed = StringsKt.toIntOrNull(number);
            // Text that is not a whole number is parsed as a double and truncated toward zero, so
            // "3.9" matches 3 and "-3.9" matches -3; text that is not a number at all throws
            // NumberFormatException.
            int intValue = parsed != null ? parsed.intValue() : (int) Double.parseDouble(number);
            return ((Number) value).intValue() == intValue;
        }
        if (value instanceof Long && this instanceof NumberValue)
            return ((Number) value).longValue() == parseLongOrDouble(((NumberValue) this).number);
        if (value instanceof Short && this instanceof NumberValue) {
            String number = ((NumberValue) this).number;
            Short parsed = StringsKt.toShortOrNull(number);
            // Shorts use the same fallback, so "12.7" matches 12.
            short shortValue = parsed != null ? parsed.shortValue() : (short) (int) Double.parseDouble(number);
            return ((Number) value).shortValue() == shortValue;
        }
        // Doubles and floats need exact equality after parsing, so "0.1" matches 0.1 but
        // "0.10000001" does not.
        if (value instanceof Double && this instanceof NumberValue)
            return (Double.parseDouble(((NumberValue) this).number)) == (Double) value;
        if (value instanceof Float && this instanceof NumberValue)
            return (Float.parseFloat(((NumberValue) this).number)) == (Float) value;
        if (value instanceof Calendar && this instanceof NumberValue) {
            Calendar calendarInstance = Calendar.getInstance();
            // The number is read as epoch milliseconds, and compareTo compares instants only, so
            // "0" matches any Calendar set to 0 ms, whatever its time zone.
            calendarInstance.setTimeInMillis((parseLongOrDouble(((NumberValue) this).number)));
            return calendarInstance.compareTo((Calendar) value) == 0;
        }
        return false;
    }

    public final String getValue() {
        String value;
        if (this instanceof NumberValue) {
            value = ((NumberValue) this).number;
        } else {
            if (!(this instanceof StringValue)) {
                // Reached only by a subclass other than the two shown here.
                throw new NoWhenBranchMatchedException();
            }
            value = ((StringValue) this).string;
        }
        return value;
    }

    /** A plain long, else the double truncated toward zero, as the int and short cases read theirs. */
    private static long parseLongOrDouble(String number) {
        Long parsed = StringsKt.toLongOrNull(number);
        return parsed != null ? parsed.longValue() : (long) Double.parseDouble(number);
    }
}
