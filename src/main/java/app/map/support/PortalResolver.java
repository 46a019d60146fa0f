package app.map.support;

import kotlin.coroutines.Continuation;

public interface PortalResolver {
    /**
     * Resolves a URL for the view; the HandlerResult comes back through the continuation.
     */
    Object resolve(String url, PortalView view, Continuation<? super HandlerResult> continuation);
}
