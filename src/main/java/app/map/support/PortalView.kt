package app.map.support

import android.content.Intent

/**
 * UI surface driven by portal and app-link work (MainActivity): launches, prompts, navigation,
 * errors, snackbars and dialogs.
 */
interface PortalView {
    fun launchIntent(intent: Intent)

    suspend fun promptOpenMapFromUrl(url: String): HandlerResult

    suspend fun promptSignOut(): HandlerResult

    fun navigateToMapList(onReached: () -> Unit)

    fun alertUserRequired()

    fun isCurrentDestination(destinationId: Int): Boolean

    fun showErrorSnackbar()

    fun showParserError(cause: AuthState)

    /**
     * onPositiveClick is a suspend function, so the positive button's handler itself may suspend.
     */
    fun showTracksAlert(titleText: String, messageText: String, showCancel: Boolean, positiveText: String, onPositiveClick: suspend () -> Unit)

    fun showFailedToOpenMapError(cause: PortalError)

    /** Tells the user the request could not be handled here; [onAction] is the notice's action. */
    fun showAction(onAction: () -> Unit) {
        showErrorSnackbar()
    }

    fun showInfoSnackbar()

    fun exitApp()

    /**
     * Asks whether to open the offline copy of [item] (an app.items.OfflineItem) or the map online; the choice goes back
     * to [resolver]. [disabled] is passed on to the opening.
     */
    fun promptOfflineMap(resolver: PortalResolver, item: Any, disabled: Boolean)
}
