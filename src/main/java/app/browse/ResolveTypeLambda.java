/*
 * Handler for a details dialog result. A Selected event completes the deferred with its string and
 * any other event completes it with null, so the code awaiting the deferred gets either the chosen
 * value or null.
 */
package app.browse;

import app.dialog.DetailsEvent;
import kotlinx.coroutines.CompletableDeferred;

public final class ResolveTypeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final CompletableDeferred<String> result;

    public ResolveTypeLambda(CompletableDeferred<String> deferred) {
        super(1);
        this.result = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        DetailsEvent detailsEvent = (DetailsEvent) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsEvent, "type");
        // complete takes effect only the first time, so if the deferred was already completed,
        // this call leaves the first result in place.
        if (detailsEvent instanceof DetailsEvent.Selected) {
            result.complete(((DetailsEvent.Selected) detailsEvent).value);
        } else {
            result.complete(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
