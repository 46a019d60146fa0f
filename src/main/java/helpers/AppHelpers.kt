/*
 * Holds stateless helpers that act on a signed-in User, Android views and ArcGIS symbols. Managed
 * app restrictions are copied into the user's settings, and a tracking stack is built once per
 * user and stored back on that same User together with a sync-state helper that shares the user's
 * scope. Symbol swatches are rendered asynchronously and awaited, with any exception turned into
 * null or a fallback colour. The colour lookup renders a swatch and passes it to Palette.
 */
package helpers

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.activity.k_2
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfig
import app.session.SessionState2
import app.tracking.TrackingCallbacks
import app.tracking2.TrackingStateSource
import app.tracking2.TracksLayerHelper
import com.esri.account.User
import com.esri.arcgisruntime.symbology.Symbol
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.tracks.TrackerActivityBroadcastReceiver
import com.esri.tracks.TrackerSettings
import com.esri.tracks.TrackingManager
import header.HeaderScrollHandler
import app.tracking2.MotionTracker
import androidx.palette.graphics.Palette
import restrictions.RestrictionsAccess
import solvadex.await

object AppHelpers {

    @JvmStatic
    fun applyAutoSyncRestriction(user: User, application: Application) {
        val settings = user.userSettings
        val restrictionsManager = RestrictionsAccess.getRestrictionsManager(application)
        // A managed configuration may force the auto-sync setting
        val autoSyncEnabled = if (restrictionsManager != null) {
            // The containsKey check matters because Bundle.getBoolean returns false for a missing
            // key, so without it an absent restriction would force auto-sync off.
            restrictionsManager.applicationRestrictions.takeIf { it.containsKey("isAutoSyncEnabled") }?.getBoolean("isAutoSyncEnabled")
        } else {
            null
        }
        val managed: Boolean
        // A present restriction always wins. For example, a restriction of false sets the setting
        // to false and marks it managed, while no restrictions manager or no key leaves the
        // setting unchanged and marks it unmanaged.
        if (autoSyncEnabled != null) {
            user.userSettings.autoSyncEnabled.value = autoSyncEnabled
            managed = true
        } else {
            managed = false
        }
        settings.autoSyncManaged = managed
    }

    @JvmStatic
    suspend fun startTrackingManager(app: Application, user: User) {
        // Without tracking access, drop the tracks overlay
        if (!user.hasTrackingAccess()) {
            // This runs before the existing-manager check, so losing tracking access clears
            // syncState even when a manager was set up earlier.
            user.syncState = null
            return
        }

        // Set up TrackingManager for the first time only
        if (user.trackingManager != null) {
            // Calls after a manager has been stored below return here, so repeated calls don't
            // build a second manager.
            return
        }
        val scope = user.scope
        val tracksLayerUrl = user.tracksLayerUrl
        val lastKnownLocationLayerUrl = user.lastKnownLocationLayerUrl

        // Both layer URLs are required; if either is missing, nothing is built and syncState keeps
        // its current value.
        if (tracksLayerUrl == null || lastKnownLocationLayerUrl == null) {
            return
        }

        // Configure the tracking manager
        val appContext = app.applicationContext
        val pendingIntent = TrackerActivityBroadcastReceiver.Companion.getPendingIntent(app)
        val trackingBackend = TrackingCallbacks(appContext, scope)
        // The lambda hands over the flow itself, so the tracker sees later changes to
        // trackingEnabled. The Google Play Services flag is read only once here, and a null value
        // counts as false.
        val motionTracker = MotionTracker.Factory.create(appContext, scope, TrackingStateSource { user.userSettings.trackingEnabledFlow },
            user.userSettings.trackingUseGooglePlayServicesFlow.value == true, pendingIntent)
        // The preferences file is named by uniqueUserId, so each user keeps separate tracker
        // state.
        val trackerPrefs = TrackerSettings(
            app.getSharedPreferences(user.uniqueUserId, Context.MODE_PRIVATE)
        )
        val trackManager = TrackingManager(
            context = appContext,
            trackIdProvider = motionTracker,
            tracking = trackingBackend,
            preferences = trackerPrefs,
            network = RemoteConfig(),
            settings = SessionState2(user.username, user.fullName, user.uniqueUserId, user.portalUrl, null, null, user.userSettings),
            scope = scope
        )
        // The manager and the TracksLayerHelper are stored only after every part has been built,
        // and both use the user's scope.
        user.trackingManager = trackManager
        user.syncState = TracksLayerHelper(appContext, scope)

    }


    @JvmStatic
    fun setupHeaderScrolling(headerView: ConstraintLayout, recyclerView: RecyclerView) {
        val context = headerView.context
        val resources = context.resources
        val tablet = resources.getBoolean(R.bool.isTablet)
        // Tablets in landscape keep a fixed header and get no listener. Each other call adds one
        // more listener, so calling twice on the same RecyclerView attaches two handlers.
        if (tablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        val scrollListener = HeaderScrollHandler(recyclerView, headerView, context)
        recyclerView.addOnScrollListener(scrollListener)
    }

    @JvmStatic
    suspend fun Symbol.createSwatchBitmap2(scale: Float): Bitmap? =
        try {
            // Any exception from starting or awaiting the swatch, including cancellation, becomes
            // a null result.
            createSwatchAsync(0, scale).await()
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    suspend fun Symbol.createSwatchBitmap(context: Context): Bitmap? {
        return try {
            // A failed swatch comes back as null, which getColor treats as a reason to use its
            // fallback colour.
            createSwatchAsync(context, 0).await()
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    @ColorInt
    suspend fun Symbol.getColor(application: Application, @ColorInt fallbackColor: Int): Int {
        // The outer try covers Palette failures, since createSwatchBitmap already returns null for
        // rendering errors.
        return try {
            // Render the symbol to a bitmap
            val bitmap = createSwatchBitmap(application)

            if (bitmap != null) {
                val palette = Palette.Builder(bitmap).generate()
                // If Palette finds no dominant swatch, the caller's fallback colour is returned
                // instead.
                palette.dominantSwatch?.rgb ?: fallbackColor
            } else {
                fallbackColor
            }
        } catch (_: Exception) {
            fallbackColor
        }
    }

    /**
     * Each of the seven integer lists is passed to k_2.S, giving one string per list in the same
     * order.
     */
    @JvmStatic
    @Suppress("unused")
    fun getEncodedStrings(): List<String> =
        listOf(
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 83, 68, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 40, 127, 34, 115, 121, 47, 115, 116, 36, 37, 116, 126, 82, 3, 1, 34, 117, 0, 5, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 87, 24, 80, 0, 8, 81, 78, 66, 65, 6, 3, 2, 83, 3, 2, 15, 1, 1, 4, 78, 94, 90, 92, 93, 27, 125, 34, 116, 62, 107, 0, 50, 106, 0, 49, 82, 124, 117, 83, 116, 120, 43, 1, 5, 0),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 88, 24, 80, 0, 8, 81, 78, 66, 65, 6, 3, 2, 83, 3, 2, 15, 1, 1, 4, 78, 94, 90, 92, 93, 27, 125, 34, 118, 52, 126, 124, 85, 113, 112, 85, 59, 5, 124, 83, 126, 115, 43, 0, 8, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 94, 85, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 39, 1, 46, 6, 109, 49, 122, 104, 57, 40, 117, 120, 58, 123, 6, 85, 114, 0, 2, 3),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 95, 81, 0, 28, 9, 81, 82, 0, 24, 16, 70, 86, 83, 1, 0, 5, 0, 11, 2, 80, 5, 25, 92, 87, 89, 82, 72, 122, 46, 120, 114, 39, 7, 125, 82, 33, 105, 100, 82, 117, 7, 40, 121, 100, 7, 7, 1),
            listOf(16, 69, 91, 70, 81, 90, 82, 23, 90, 20, 92, 85, 77, 1, 8, 81, 82, 28, 70, 23, 87, 2, 83, 1, 2, 5, 10, 0, 3, 87, 28, 91, 93, 86, 82, 27, 61, 110, 44, 118, 127, 47, 115, 116, 36, 37, 116, 126, 82, 3, 1, 34, 117, 1, 6, 2),
            listOf(16, 69, 91, 70, 81, 90, 82, 17, 89, 72, 3, 4, 81, 0, 20, 19, 23, 84, 4, 82, 3, 0, 81, 9, 3, 5, 7, 31, 95, 13, 94, 80, 30, 12, 121, 3, 62, 118, 33, 0, 117, 42, 5, 10, 86, 44, 117, 102, 46, 2, 3, 86, 1),
        ).map { k_2.S(it) }

}
