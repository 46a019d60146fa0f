package app.map

import android.content.Context
import androidx.lifecycle.LiveData
import app.map.MapUtils.Companion.launchLiveDataCollection
import com.esri.account.User
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import app.settings2.AppSettings2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import solvadex.PointValidator

/** Collects this flow in [scope], calling [action] for each value. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/** Collects the values of this LiveData in [scope], calling [action] for each. */
fun <T> LiveData<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    launchLiveDataCollection(scope, action)

/** [point] written in the user's coordinate format, for a map in [spatialReference]. */
fun formatCoordinate(point: Point, spatialReference: SpatialReference?, settings: AppSettings2, context: Context): String? =
    PointValidator.formatPoint(point, context, UnitFormatter.createCoordinateFormat(spatialReference, settings), null)

/** Whether the user belongs to any group (location sharing goes to groups). */
fun hasGroups(user: User): Boolean = !user.hasNoGroups

/** The name of the location profile as the settings list shows it. */
fun getProfileDisplayName(profile: com.esri.agsutilities.locationsettings.LocationProfile, resources: android.content.res.Resources): String =
    with(MapUtils) { profile.getDisplayName(resources) }
