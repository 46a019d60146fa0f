/*
 * Singleton function that turns a SyncErrorItem into its title and content joined by a newline;
 * for example, title A and content B give A, a line break, then B. A null item is rejected.
 */
package app.syncerror;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncErrorItemFormatter extends Lambda<Object> implements Function1<Object, Object> {
    public static final SyncErrorItemFormatter INSTANCE = new SyncErrorItemFormatter();

    public SyncErrorItemFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        SyncErrorItem it = (SyncErrorItem) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.title + '\n' + it.content;
    }
}
