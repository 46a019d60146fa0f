package welvavex.jssi.util;

/**
 * The string joins the obfuscated files outlined into one call: an exception message made of a
 * prefix, the text built so far and a value.
 */
public final class MessageFormatter {

    /** Appends prefix and value to builder and returns the whole text. */
    public static String format(String prefix, StringBuilder builder, int value) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    /** Appends text to builder and returns the whole text. */
    public static String format(String text, StringBuilder builder) {
        builder.append(text);
        return builder.toString();
    }

    /** A new builder that starts with text ("null" for null). */
    public static StringBuilder newBuilder(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
