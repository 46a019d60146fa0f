package app.map.support

import android.net.Uri

/**
 * A screen view model that takes part in app-link handling: canHandle says whether it should see
 * the URI now, handleUri works on it and tells the caller whether to go on.
 */
interface UriHandler {
    suspend fun handleUri(uri: Uri): HandlerResult

    fun canHandle(uri: Uri): Boolean
}
