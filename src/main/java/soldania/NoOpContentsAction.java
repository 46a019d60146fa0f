/*
 * One-argument function that ignores its argument and returns Unit; the shared INSTANCE holds no
 * state, so one copy serves all callers.
 */
package soldania;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpContentsAction extends Lambda implements Function1 {
    public static final NoOpContentsAction INSTANCE = new NoOpContentsAction();

    public NoOpContentsAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
