/*
 * A stateless ValueEncoder for OffsetClickHandler values, shared through INSTANCE. When the class
 * loads, its static block formats six TracksToDisplay descriptors for Utility, numbered 1 to 6
 * with SoldaNiaQueries.DEFAULT, and passes each to ClassNameAppender.
 */
package app.geo;

import app.encoding.EncodeContext;
import app.encoding.ValueEncoder;
import app.format.MessageFormatter;
import app.text.ClassNameAppender;

public final class SixEventEncoder implements ValueEncoder {
    public static final SixEventEncoder INSTANCE = new SixEventEncoder();

    static {
        // Runs once when the class initializes, after INSTANCE is assigned, because static
        // initializers run in source order.
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(1, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(2, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(3, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(4, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(5, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(6, SoldaNiaQueries.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // value must be an OffsetClickHandler and target an EncodeContext, or these casts throw
        // ClassCastException.
        OffsetClickHandler event = (OffsetClickHandler) value;
        EncodeContext context = (EncodeContext) target;
        throw null;
    }
}
