package app.map.support;

import kotlin.coroutines.Continuation;

/**
 * A suspending contract that loads a portal from a descriptor and yields a HandlerResult;
 * requiresLogin reports whether a login is needed.
 */
public interface PortalLoader {
    Object loadPortal(PortalDescriptor descriptor, PortalView view, Continuation<? super HandlerResult> continuation);

    boolean requiresLogin();
}
