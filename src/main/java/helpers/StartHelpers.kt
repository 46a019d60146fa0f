package helpers

import app.settings2.AppSettings2
import app.utils.MapUtils
import kotlinx.coroutines.CoroutineScope
import java.net.URLDecoder

/** URL-decodes an app link parameter; null when it is not valid URL encoding. */
fun decodeUrl(value: String): String? = try {
    URLDecoder.decode(value, "UTF-8")
} catch (e: IllegalArgumentException) {
    null
}

/** Starts the analytics collectors that report changes of the user's settings. */
fun observeSettings(settings: AppSettings2, scope: CoroutineScope) = with(MapUtils) { settings.observeState(scope) }
