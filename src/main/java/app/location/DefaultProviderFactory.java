/*
 * A zero-argument function that returns a new ConnectedLocationProvider on every call; INSTANCE is
 * one shared copy of the function.
 */
package app.location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderFactory extends Lambda implements Function0 {

    public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

    public DefaultProviderFactory() {
        super(0);
    }

    @Override
    public final ConnectedLocationProvider invoke() {
        return new ConnectedLocationProvider();
    }
}
