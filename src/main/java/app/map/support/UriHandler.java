package app.map.support;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface UriHandler {
    /**
     * Returns a raw Enum and takes a raw Continuation, so callers cast the result themselves.
     */
    Enum handleUri(Uri uri, Continuation continuation);

    boolean canHandle(Uri uri);
}
