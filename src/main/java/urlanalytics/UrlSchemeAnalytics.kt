package urlanalytics

import analytics.Analytics
import android.net.Uri

/** The analytics event of a launch through an app link: which parameters it carried (not their values). */
class UrlSchemeAnalytics(private val uri: Uri) {
    fun log() {
        val parameters = if (uri.isOpaque) emptyList() else uri.queryParameterNames.sorted()
        Analytics.logEvent("URL Scheme", uri.host ?: uri.path, parameters.joinToString(","))
    }
}
