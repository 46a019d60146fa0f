/*
 * Builds the browse-list entry for the signed-in user's own location sharing, turning user
 * settings and tracking-manager flows into LiveData for the title, thumbnail and status subtitle.
 * sharingActive and sharingRestricted merge the tracking-enabled and raldetor tracking flags, and
 * statusSubtitle rebuilds its whole text through getStatusText whenever any input emits. The title
 * mapping also relaunches loadImage, so the thumbnail follows the same LKL-only setting as the
 * title. The companion functions read flow values at call time, not LiveData state, so their
 * answers reflect the moment they run.
 */
package app.browse2

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData
import app.dialog.host.Event
import app.valtarix.RaldetorTrackingMode
import app.items.TracksItem
import app.map.hasGroups
import app.session2.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import com.esri.account.User
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit

class TracksBrowseItem(scope: CoroutineScope, context: Context, dataItem: TracksItem) :
    BrowseItem<TracksItem>(context, dataItem, scope) {
    /**
     * requireNotNull throws IllegalArgumentException when the session has no current user, so this
     * item can only be built after sign-in.
     */
    private val user: User = requireNotNull(SessionManager.currentUser())
    val settings = user.userSettings
    /**
     * Each event posted here makes sharingActive re-read and re-emit the tracking-enabled flag.
     */
    val refreshTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Besides following trackingEnabledFlow, this re-reads its current value when refreshTrigger
     * fires or raldetor tracking changes, so observers get a fresh emission even if the flag
     * itself did not change.
     */
    val sharingActive = MediatorLiveData<Boolean>()
    val sharingRestricted = MediatorLiveData<Boolean>()
    /**
     * untilDate follows the tracking end time and untilDateTime follows the raldetor tracking end
     * time; getStatusText chooses which one to show.
     */
    val untilDate = settings.trackingEndTimeFlow.asLiveData()
    val untilDateTime = settings.raldetorTrackingEndTimeFlow.asLiveData()
    /**
     * The time uses the locale's short style, while the date uses the fixed "MMM d" pattern with
     * the default locale's month names.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MMM d")

    init {
        sharingActive.run {
            addSource(settings.trackingEnabledFlow.asLiveData()) {
                value = it
            }
            addSource(refreshTrigger) {
                value = settings.trackingEnabledFlow.value
            }
            addSource(user.userSettings.isRaldetorTrackingFlow.asLiveData()) {
                value = settings.trackingEnabledFlow.value
            }
        }

        // True only while tracking is enabled and raldetor tracking is not; each source reads
        // the other flow's current value to combine the two.
        sharingRestricted.run {
            addSource(user.userSettings.trackingEnabledFlow.asLiveData()) {
                // If the raldetor flag is null, it counts as not tracking, so the result depends
                // only on the tracking flag.
                value = it && (settings.isRaldetorTrackingFlow.value != true)
            }
            addSource(settings.isRaldetorTrackingFlow.asLiveData()) {
                value = (settings.trackingEnabledFlow.value == true) && !it
            }
        }
    }

    /**
     * LiveData.map runs this block only while the title is observed, and each run launches a new
     * loadImage in the item's scope.
     */
    private val trackingTitle: LiveData<String> = user.userSettings.trackingShareLKLOnlyFlow.asLiveData().map {
        // The thumbnail depends on the same setting as the title, so reload it too
        scope.launch {
            loadImage()
        }

        if (it) context.getString(R.string.my_location_item_title)
        else context.getString(R.string.my_tracks_item_title)
    }

    override fun getTitle(): LiveData<String> = trackingTitle

    override fun getSubtitle(): LiveData<String> = statusSubtitle

    /**
     * Every source ignores its emitted value and recomputes the full text from current values, so
     * the sources stay consistent however they interleave.
     */
    private val statusSubtitle = MediatorLiveData<String>().apply {
        addSource(sharingActive) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        addSource(untilDate) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        addSource(untilDateTime) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        // With no tracking manager, the fallbacks match getStatusText's defaults: location counts
        // as disabled, which shows the sharing-unavailable text, and signed-in counts as false.
        addSource(user.trackingManager?.locationFlow?.asLiveData() ?: MutableStateFlow(true).asLiveData()) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        addSource(user.trackingManager?.signedInFlow?.asLiveData() ?: MutableStateFlow(false).asLiveData()) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        addSource(user.userSettings.trackingShareLKLOnlyFlow.asLiveData()) {
            value = getStatusText(this@TracksBrowseItem, context)
        }
        // This source is added only when a tracking manager exists, and getStatusText then treats
        // pending uploads as absent.
        user.trackingManager?.uploadPending?.asLiveData()?.run {
            addSource(this) {
                this@apply.value = getStatusText(this@TracksBrowseItem, context)
            }
        }
    }

    private val _busyState = MutableLiveData<Event<Boolean>>()
    val busyState = _busyState

    override suspend fun loadImage() {
        val drawable =
            if (user.userSettings.trackingShareLKLOnlyFlow.value) ContextCompat.getDrawable(context, R.drawable.lkl_thumbnail)
            else ContextCompat.getDrawable(context, R.drawable.tracks_thumbnail)
        // postValue lets this run off the main thread, and a null drawable leaves the previous
        // image in place.
        if (drawable != null) drawableData.postValue(drawable)
    }

    companion object {
        @JvmStatic
        fun getStatusText(item: TracksBrowseItem, context: Context): String {
            val tracking = item.user
            val signedIn = tracking.trackingManager?.signedInFlow ?: MutableStateFlow(false)
            val locationDisabled = tracking.trackingManager?.locationFlow ?: MutableStateFlow(true)
            val sharing = tracking.userSettings.trackingEnabledFlow.value
            val hasSharedGroups = hasGroups(item.user)

            return when {
                signedIn.value -> context.getString(R.string.upgrading_database)
                locationDisabled.value -> context.getString(R.string.sharing_is_unavailable)
                hasSharedGroups && !sharing -> if (tracking.userSettings.trackingShareLKLOnlyFlow.value) context.getString(R.string.location_wont_be_saved) else context.getString(R.string.tracks_wont_be_saved)
                // With neither groups nor sharing, pending uploads win over "sharing off", and
                // LKL-only mode shows an empty string.
                !hasSharedGroups && !sharing -> {
                    if (tracking.trackingManager?.uploadPending?.value == true) context.getString(R.string.uploads_pending)
                    else if (!tracking.userSettings.trackingShareLKLOnlyFlow.value) context.getString(R.string.sharing_off)
                    else ""
                }
                else -> {
                    // Use the raldetor end time when there are shared groups or required
                    // raldetor tracking is active; otherwise use the tracking end time while
                    // sharing.
                    val untilDateTime =
                        if (hasSharedGroups || (item.settings.basemapState == RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts && tracking.userSettings.isRaldetorTrackingFlow.value)) item.untilDateTime.value
                        else if (sharing) item.untilDate.value
                        else null

                    if (untilDateTime != null) {
                        // For example, an end time 3 hours from now shows only the time, while one
                        // 2 days away shows date and time; an end time exactly 24 hours out is not
                        // before the cutoff, so it shows the date form.
                        if (Instant.ofEpochMilli(untilDateTime.timeInMillis).isBefore(
                                java.time.Instant.now().plus(
                                    24,
                                    ChronoUnit.HOURS
                                )
                            )
                        ) {
                            context.getString(
                                R.string.sharing_until_format, item.timeFormat.format(untilDateTime.time)
                            )
                        } else context.getString(
                            R.string.sharing_until_date_time_format,
                            item.dateFormat.format(untilDateTime.time),
                            item.timeFormat.format(untilDateTime.time)
                        )
                    } else if (!tracking.userSettings.trackingShareLKLOnlyFlow.value)
                        // With no end time, the text is "sharing on" unless the item is in
                        // LKL-only mode, which gives an empty string.
                        context.getString(R.string.sharing_on)
                    else ""
                }
            }
        }

        @JvmStatic
        fun isTrackingEnabled(item: TracksBrowseItem): Boolean {
            // True only when the user has groups and the tracking flag is off, the same condition
            // as the groups-without-sharing branch of getStatusText.
            return hasGroups(item.user) && !item.user.userSettings.trackingEnabledFlow.value
        }

        /**
         * True when there are groups, when required raldetor tracking is active, or when
         * tracking is on.
         */
        @JvmStatic
        fun needsAlert(item: TracksBrowseItem): Boolean {
            return hasGroups(item.user)
                    || (item.settings.basemapState == RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts && item.user.userSettings.isRaldetorTrackingFlow.value)
                    || item.user.userSettings.trackingEnabledFlow.value
        }
    }
}
