package app.location;

import app.functions.ActionSupplier;
import app.helpers.ListChecksKt;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier for a lazily created channel; every invoke call builds a new one.
 */
public final class ChannelSupplier extends Lambda implements ActionSupplier {
    public static final ChannelSupplier INSTANCE = new ChannelSupplier();

    public ChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ListChecksKt.Channel$default(0, null, 7);
    }
}
