/*
 * A stateless ValueEncoder for ThreeFieldEventB values, shared through INSTANCE. When the class
 * loads, its static block passes three formatted TracksToDisplay descriptors for Utility, numbered
 * 1 to 3 with SoldaNiaQueries.DEFAULT, to ClassNameAppender.
 */
package app.geo;

import app.encoding.EncodeContext;
import app.encoding.ValueEncoder;
import app.format.MessageFormatter;
import app.text.ClassNameAppender;

public final class ThreeEventEncoderB implements ValueEncoder {
    public static final ThreeEventEncoderB INSTANCE = new ThreeEventEncoderB();

    static {
        // Runs once at class initialization, after INSTANCE is set, because static initializers
        // run in source order.
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(1, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(2, SoldaNiaQueries.DEFAULT)));
        ClassNameAppender.append(MessageFormatter.format(Utility.class, new TracksToDisplay(3, SoldaNiaQueries.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // A value that is not a ThreeFieldEventB fails this cast with ClassCastException.
        ThreeFieldEventB event = (ThreeFieldEventB) value;
        EncodeContext context = (EncodeContext) target;
        throw null;
    }
}
