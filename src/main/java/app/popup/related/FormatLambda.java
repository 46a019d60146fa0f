/*
 * A one-argument function that casts its argument to String and inserts it into the stored pattern
 * with String.format, which uses the default locale; a non-String argument throws
 * ClassCastException.
 */
package app.popup.related;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FormatLambda extends Lambda implements Function1 {
    public final String format;

    public FormatLambda(String format) {
        super(1);
        this.format = format;
    }

    @Override
    public final Object invoke(Object o) {
        String dashes = (String) o;
        // format the dashes
        return String.format(format, dashes);
    }
}
