@file:JvmName("MapSettingsKt")

package app.offline

import solvadex.await
import app.dialog.host.Result
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.offline.MapSettings
import com.esri.offline.TrackingRequiredType
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Fetches the field maps settings resource of this [PortalItem] and decodes it into [MapSettings].
 */
suspend fun PortalItem.fetchMapSettings(): Result<MapSettings, Exception> =
    try {
        val usersPortal = portal.sharingUrl
        // With sharing URL S and item id abc, the request goes to
        // S/content/items/abc/resources/field-maps-settings.json.
        val endpoint = "$usersPortal/content/items/$itemId/resources/field-maps-settings.json"
        val settingsJson = portal.sendRequestAsync(endpoint).await()
        val config = Json(builderAction = MapSettingsJsonConfigurator)
        Result.Success(config.decodeFromString<MapSettings>(settingsJson))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Request and decoding errors are both returned as Failure instead of thrown.
        Result.Failure(e)
    }

/**
 * Whether the tracking of these [MapSettings] is required while the map is open.
 */
fun MapSettings.isTrackingRequiredWhenMapOpen() = tracking?.let {
    // Missing tracking settings count as not required.
    it.requiredType == TrackingRequiredType.WhenMapOpen
} == true

/**
 * Whether these [MapSettings] ask for location sharing to be on in the map.
 */
fun MapSettings.requiresLocationSharing() = tracking?.enabled == true

/** The map settings of [item] (the same as [PortalItem.fetchMapSettings]). */
@JvmName("fetchMapSettingsOf")
suspend fun fetchMapSettings(item: PortalItem): Result<MapSettings, Exception> = item.fetchMapSettings()
