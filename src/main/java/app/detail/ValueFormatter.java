/*
 * Formats a number with grouping and at least one fractional digit, using a new DecimalFormat for
 * the default locale on each call; INSTANCE is the shared instance.
 */
package app.detail;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueFormatter extends Lambda implements Function1 {
    public static final ValueFormatter INSTANCE = new ValueFormatter();

    public ValueFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        double doubleValue = ((Number) obj).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat();
        // Whole numbers keep one decimal. Example: 2 gives "2.0" and 1234.5 gives "1,234.5" in an
        // English locale.
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setGroupingUsed(true);
        String format = decimalFormat.format(doubleValue);
        Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat().apply {\n\u2026e\n        }.format(value)");
        return format;
    }
}
