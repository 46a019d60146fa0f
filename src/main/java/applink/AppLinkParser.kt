package applink

import app.map.support.AppConfig
import app.map.support.HandlerResult
import app.map.support.UriHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Works through the pending app link once the activity exists: each registered screen that can
 * handle the URI gets it in turn. CONTINUE passes it on, CANCEL stops, UNABLE_TO_HANDLE stops and
 * tells the user that signing in is required.
 */
object AppLinkParser {
    @JvmStatic
    var isActivityCreated = false

    @JvmStatic
    fun onActivityCreated() {
        isActivityCreated = true
        processPendingLink()
    }

    @JvmStatic
    fun processPendingLink() {
        val uri = AppLinkHandler.pendingLink ?: return
        val view = AppLinkHandler.view ?: return
        // Taken before handling, so a link is handled once even when a new intent arrives meanwhile.
        AppLinkHandler.pendingLink = null
        val scope = AppConfig.scope ?: MainScope()
        scope.launch(Dispatchers.Main) {
            for (handler in AppConfig.resolvers().filterIsInstance<UriHandler>()) {
                if (!handler.canHandle(uri)) continue
                when (handler.handleUri(uri)) {
                    HandlerResult.CONTINUE -> continue
                    HandlerResult.CANCEL -> {
                        Logger.log("App link cancelled: $uri", Logger.LogCategory.UrlScheme)
                        return@launch
                    }
                    HandlerResult.UNABLE_TO_HANDLE -> {
                        view.alertUserRequired()
                        return@launch
                    }
                }
            }
        }
    }
}
