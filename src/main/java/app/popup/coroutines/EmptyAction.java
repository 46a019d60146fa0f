package app.popup.coroutines;

import core.Unit2;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements ActionSupplier {

    /**
     * A no-op supplier; the shared INSTANCE avoids one allocation per use.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit2.INSTANCE;
    }
}
