/*
 * A one-argument Kotlin function that takes a Boolean, does nothing with it and returns Unit; the
 * shared INSTANCE serves as a no-op callback.
 */
package app.dialog.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnorer extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public static final BooleanIgnorer INSTANCE = new BooleanIgnorer();

    public BooleanIgnorer() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing here means a null argument throws NullPointerException.
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
