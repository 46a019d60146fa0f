package app.map

import solvadex.load

import androidx.lifecycle.viewModelScope

import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.ExpirationType
import com.esri.arcgisruntime.mapping.MobileMapPackage
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import com.esri.offline.MapSettings

import app.offline.FavoriteCache
import app.offline.fetchMapSettings
import app.items.MapItem2
import app.items.SyncableItem
import app.items.TracksItem
import app.items.OfflineItem
import app.session2.SessionManager
import app.dialog.host.NetworkMonitor
import app.dialog.host.NetworkStateCallback
import app.dialog.host.Result
import solvadex.DebugFlags
import android.net.ConnectivityManager
import app.map.MapViewModel
import app.map.MapViewModel.MapInfo
import app.map.MapLoadError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import java.util.Calendar
import kotlinx.coroutines.CancellationException

/**
 * Find map and check mmpk expiration. An expired mmpk that prevents expired access fails to
 * load; one that allows expired access is returned with allowExpired set.
 */
suspend fun MapViewModel.findMap(source: OfflineItem): Result<MapInfo, MapLoadError> {
    when (source) {
        is MapItem2 -> {
            // online map from a portal item
            val portalItem = PortalItem(source.portalItem.portal, source.itemId)
            val mapSettings = fetchMapSettings(portalItem)
            val map = ArcGISMap(portalItem)
            // A failed settings fetch yields null settings instead of failing the map.
            // Places are searched with the portal's first geocode service.
            val locatorTask = portalItem.portal.portalInfo?.helperServices?.geocodeServiceUrls?.firstOrNull()?.let { LocatorTask(it) }
            return Result.Success(MapInfo(map = map, mapSettings = (mapSettings as? Result.Success<MapSettings?>)?.value, locatorTask = locatorTask))
        }
        is TracksItem -> {
            // make a simple map without any survey info
            // Note this expects to always have a user.
            return if (DebugFlags.isEnabled(applicationContext)) {
                // Throws IllegalArgumentException when there is no current user; nothing here
                // catches it.
                val user = requireNotNull(SessionManager.currentUser())
                val basemap = withContext(Dispatchers.IO) {
                    SessionManager.loadBasemap(user)
                }
                Result.Success(MapInfo(map = ArcGISMap(basemap)))
            }
            else {
                // no network connection. Start with a blank basemap and change to the
                // correct one when we have a connection.
                val map = ArcGISMap(SpatialReferences.getWebMercator())
                val networkMonitor = NetworkMonitor()
                var watchJob: Job? = null
                // Declared before launch so the collector can cancel its own job once the basemap
                // has been set.
                watchJob = viewModelScope.launch {
                    try {
                    networkMonitor.connected.collect { connected ->
                        if (connected == true) {
                            val user = requireNotNull(SessionManager.currentUser())
                            val basemap = withContext(Dispatchers.IO) {
                                SessionManager.loadBasemap(user)
                            }
                            basemapUpdates.value = basemap
                            // stop watching the network once the basemap is set
                            networkMonitor.connectedState.value = null
                            watchJob?.cancel()
                        }
                    }
                    } finally {
                        // release the callback when watching ends: once the basemap is set, or
                        // earlier when the view model is cleared
                        networkMonitor.callback?.let {
                            applicationContext.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(it)
                        }
                    }
                }
                val context = applicationContext
                val callback = NetworkStateCallback(networkMonitor, context)
                context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(callback)
                // Kept on the monitor so the collector can unregister this callback after the
                // first connected emission.
                networkMonitor.callback = callback
                Result.Success(MapInfo(map = map))
            }
        }
        is SyncableItem -> {
            // this is a favorite map in a local mapx file.  Has mapSettings
            val file = FavoriteCache.getFile(source) ?: return Result.Failure(MapLoadError.NoDataError())
            val mapx = MobileMapPackage(file.path)
            val mapSettings = try {
                val mapSettingsFile = file.resolve("field-maps-settings.json")
                // Any failure, such as a missing file or invalid JSON, gives null settings and the
                // map still loads.
                Json.decodeFromString<MapSettings>(mapSettingsFile.readText())
            } catch (ex: Exception) {  // null if not found
                null
            }
            // the loaded package is kept on the item until the source is removed
            try {
                mapx.load()
                // Set only after load succeeds, so a failed package is never stored on the item.
                source.mapPackage = mapx
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                return Result.Failure(MapLoadError.ExceptionError(ex))
            }
            return when (val map = mapx.maps?.firstOrNull()) {
                // A package that loads but holds no maps is reported as a network error.
                null -> Result.Failure(MapLoadError.NetworkError())
                else -> {
                    // Clears the package stored on the item when the source is removed.
                    onSourceRemoved = { source.mapPackage = null }
                    Result.Success(MapInfo(map = map, mappx = mapx, mapSettings = mapSettings,
                        locatorTask = mapx.locatorTask))
                }
            }
        }
        else -> {
            // this is non-favorite map in a local mapx file. No mapSettings

            // build the mapx
            val file = FavoriteCache.getFile(source) ?: return Result.Failure(MapLoadError.NoDataError())
            // Nullable so the expiration check can still read it after a failed load; stays null
            // if the constructor throws.
            var mapx: MobileMapPackage? = null
            // make sure it loads
            val loadError = try {
                mapx = MobileMapPackage(file.path)
                mapx.load()
                null
            } catch (ex: Exception) {
                ex
            }

            var allowExpired = false

            // check for expired mmpk; this is done even when loading failed
            val expiration = mapx?.expiration
            if (expiration?.dateTime != null) {
                val now = Calendar.getInstance()
                // A time exactly equal to the expiration is not yet expired.
                if (now.after(expiration.dateTime)) {   // is expired
                    when (expiration.type) {
                        ExpirationType.ALLOW_EXPIRED_ACCESS -> {
                            // if allow access, just make sure we don't try to expand any geodatabases
                            // that come with it.
                            allowExpired = true
                        }
                        // Returned even when loading failed, so expiry takes precedence over the
                        // load error.
                        ExpirationType.PREVENT_EXPIRED_ACCESS -> {
                            // if prevent access, -> show error.
                            return Result.Failure(MapLoadError.ExpiredError())
                        }
                        else -> {}
                    }
                }
            }
            // The load error is reported only after expiry has been checked.
            if (loadError != null) {
                return Result.Failure(MapLoadError.ExceptionError(loadError))
            }
            // get the map and return success or failure
            return when (val map = mapx?.maps?.firstOrNull()) {
                // Also reached when the constructor threw, since mapx is then null.
                null -> {
                    Result.Failure(MapLoadError.NetworkError())
                }
                else -> {
                    Result.Success(MapInfo(map = map, mappx = mapx,
                        locatorTask = mapx?.locatorTask, allowExpired = allowExpired))
                }
            }
        }
    }
}
