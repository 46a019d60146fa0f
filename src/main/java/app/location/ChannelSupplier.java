/*
 * Supplies, as a shared singleton, a fresh coroutine channel on each invoke with capacity zero, so
 * a sender suspends until a receiver takes the element.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.jvm.internal.Lambda;

public final class ChannelSupplier extends Lambda implements Function0 {
    public static final ChannelSupplier INSTANCE = new ChannelSupplier();

    public ChannelSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }
}
