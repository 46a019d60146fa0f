package welvavex.jssi.util;

/**
 * The outlined start of an enum proxy's "no such value" message: a prefix and the class.
 */
public final class ClassNameAppender {

    public static void append(String prefix, StringBuilder builder, Class<?> type) {
        builder.append(prefix);
        builder.append(type);
    }
}
