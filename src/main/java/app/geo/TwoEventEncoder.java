/*
 * A stateless ValueEncoder for TwoFieldEvent values, shared through INSTANCE. Its static block
 * passes two formatted TracksToDisplay descriptors for Utility, numbered 1 and 2 with
 * SoldaNiaQueries.DEFAULT, to ClassNameAppender.
 */
package app.geo;

import app.encoding.EncodeContext;
import app.encoding.ValueEncoder;
import app.format.MessageFormatter;
import app.text.ClassNameAppender;

public final class TwoEventEncoder implements ValueEncoder {
    public static final TwoEventEncoder INSTANCE = new TwoEventEncoder();

    static {
        // Runs once when the class initializes, after INSTANCE is assigned.
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(1, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(2, SoldaNiaQueries.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // A value that is not a TwoFieldEvent fails this cast with ClassCastException.
        TwoFieldEvent event = (TwoFieldEvent) value;
        EncodeContext context = (EncodeContext) target;
        throw null;
    }
}
