package app.text;

/** String building as the decompiled callers write it. */
public final class Strings {
    private Strings() {
    }

    /** The parts joined in order; a null part reads "null", as in string concatenation. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
