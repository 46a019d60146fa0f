package app.popup.coroutines;

import core.Unit2;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements ActionSupplier {

    /**
     * A no-op supplier shared as a single instance.
     */
    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit2.INSTANCE;
    }
}
