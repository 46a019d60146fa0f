package app.text;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** String.format(format, *args) as the decompiled callers write it: the first count args, the result checked not null. */
public final class Formats {
    private Formats() {
    }

    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static String formatArgs(Object[] args, int count, String format, String expression) {
        return format(args, count, format, expression);
    }
}
