package applink

import android.net.Uri
import app.browse.BrowseViewModel
import app.map.support.AppConfig
import app.map.support.AuthState
import app.map.support.HandlerResult
import app.map.support.LaunchRequest
import app.map.support.PortalDescriptor
import app.map.support.PortalLoader
import app.map.support.PortalResolver
import app.map.support.PortalView
import app.map.support.UriHandler
import app.offline.FavoriteCache
import app.session2.SessionManager
import androidx.lifecycle.ViewModelProvider
import com.esri.fieldmaps.MainActivity
import com.esri.fieldmaps.MainViewModel
import applinks.PendingActions
import com.esri.fieldmaps.beta.R
import applinks.PendingActions.NavigationTarget
import applinks.PendingActions.PendingAction
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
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
        // A signed-in user's start screen goes on to the map list: the link waits for it (the map
        // list processes the pending link once it is shown).
        if (view.isCurrentDestination(R.id.start_nav_fragment) && SessionManager.currentUser() != null) return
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
            openLink(uri, view)
        }
    }

    /** The scheme of the app's own links, e.g. arcgis-fieldmaps://?referenceContext=open&itemID=ID. */
    const val SCHEME = "arcgis-fieldmaps"

    /**
     * Opens what an app link names once no screen took it as content: the portal
     * (portalURL) through the registered PortalLoader, then the map (itemID) through the active
     * PortalResolver, with what to do in the map (center and scale, a feature to add or update)
     * left in PendingActions for the map screen. A link that lacks what its reference context
     * needs shows its parser error; a link with no parameters only brings the app up.
     */
    @JvmStatic
    suspend fun openLink(uri: Uri, view: PortalView) {
        val link = when {
            uri.scheme == null && uri.path == SCHEME -> Uri.parse("$SCHEME://?${uri.encodedQuery ?: ""}")
            uri.scheme != SCHEME && uri.host != "fieldmaps.arcgis.app" -> return
            uri.isOpaque -> Uri.parse("$SCHEME://${uri.encodedSchemeSpecificPart}")
            else -> uri
        }
        if (link.queryParameterNames.isEmpty()) return
        val context = link.getQueryParameter("referenceContext")
            ?: return view.showParserError(AuthState.Cancelled.INSTANCE)
        val itemId = link.getQueryParameter("itemID")
        val missing = mutableListOf<String>()
        fun required(key: String): String = link.getQueryParameter(key) ?: "".also { missing += key }
        val action: PendingAction? = when (context) {
            "open" -> {
                val center = link.getQueryParameter("center")
                val scale = link.getQueryParameter("scale")?.toDoubleOrNull()
                if ((center == null) != (scale == null) || (center != null && itemId == null)) {
                    return view.showParserError(AuthState.Flag(center != null && itemId == null))
                }
                center?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { (y, x) ->
                    PendingAction.Navigate(NavigationTarget.Point(Point(x, y, SpatialReferences.getWgs84()), scale!!))
                } ?: link.getQueryParameter("bookmark")?.let { PendingAction.Navigate(NavigationTarget.Bookmark(it)) }
            }
            "addFeature" -> PendingAction.AddFeature(required("featureSourceURL"))
            "updateFeature" -> PendingAction.UpdateFeature(required("featureSourceURL"), required("featureID"))
            // Other contexts (startLocationService ...) are the screens' own.
            else -> return
        }
        if (itemId == null) missing.add(0, "itemID")
        if (missing.isNotEmpty()) return view.showParserError(AuthState.Items(missing.map { LaunchRequest.Choice(it) }))
        val resolvers = AppConfig.resolvers()
        // The start screen loads the link's portal (keeping a user already signed in to it).
        val loader = resolvers.filterIsInstance<PortalLoader>().lastOrNull()
        link.getQueryParameter("portalURL")?.let { portalUrl ->
            val descriptor = PortalDescriptor(portalUrl, true, PortalDescriptor.DescriptorSource.Url.INSTANCE, null)
            if (loader != null && loader.loadPortal(descriptor, view) != HandlerResult.CONTINUE) return
        }
        val resolver = AppConfig.active as? PortalResolver
            ?: resolvers.filterIsInstance<PortalResolver>().lastOrNull()
            ?: return view.alertUserRequired()
        PendingActions.actions = action
        // The map the link names may be open on the map screen already (the map list then
        // continues without opening it again): the map screen does what the link asks.
        val mapScreen = if (view is MainActivity && view.isCurrentDestination(R.id.mainFragment)) {
            ViewModelProvider(view)[MainViewModel::class.java].takeIf { it.getMapItem()?.itemId == itemId }
        } else null
        val result = resolver.resolve(itemId, view)
        if (result == HandlerResult.CONTINUE && mapScreen != null) {
            if (mapScreen.handleShowMap() != HandlerResult.CONTINUE) PendingActions.clear()
            return
        }
        // A map not yet listed (not in the favorites cache) is loaded from the portal by the map
        // list, as for its openItemId argument: on the map list, once there.
        if (result == HandlerResult.UNABLE_TO_HANDLE && FavoriteCache.getItem(itemId!!) == null && resolver is BrowseViewModel) {
            if (!view.isCurrentDestination(R.id.mapListFragment)) view.navigateToMapList {}
            // A map the portal cannot give is reported as the map that could not be opened.
            if (resolver.openItemById(itemId) { view.showFailedToOpenMapError(it) }) return
        }
        if (result != HandlerResult.CONTINUE) PendingActions.clear()
    }
}
