package app.geo;

import app.encoding.EncodeContext;
import app.encoding.ValueEncoder;
import app.format.MessageFormatter;
import app.text.ClassNameAppender;

public final class FiveEventEncoder implements ValueEncoder {
    /**
     * The static block runs after INSTANCE is assigned, because static initializers run in textual
     * order.
     */
    public static final FiveEventEncoder INSTANCE = new FiveEventEncoder();

    static {
        // Runs once at class load, appending one formatted entry for each number 1 through 5, in
        // order.
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(1, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(2, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(3, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(4, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(5, SoldaNiaQueries.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        FiveFieldEvent event = (FiveFieldEvent) value;
        EncodeContext context = (EncodeContext) target;
        throw null;
    }
}
