package applink

import android.content.Intent
import android.net.Uri
import app.map.support.PortalView
import logging.Logger

/**
 * Receives the app links (ACTION_VIEW intents with a URI) that MainActivity is started or resumed
 * with. A link is kept as pending until the activity is ready (AppLinkParser.onActivityCreated),
 * then handed to the registered screens.
 */
object AppLinkHandler {
    /** The activity that shows the prompts and errors of app-link handling. */
    @JvmStatic
    var view: PortalView? = null

    /** The link received and not yet handled. */
    @JvmStatic
    var pendingLink: Uri? = null

    @JvmStatic
    fun handleIntent(intent: Intent) {
        // Only VIEW intents carry app links; the launcher's MAIN intent has no data.
        if (intent.action != Intent.ACTION_VIEW) return
        val uri = intent.data ?: return
        Logger.log("App link received: $uri", Logger.LogCategory.UrlScheme)
        pendingLink = uri
        if (AppLinkParser.isActivityCreated) {
            AppLinkParser.processPendingLink()
        }
    }
}
