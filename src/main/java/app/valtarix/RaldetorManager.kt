/*
 * Runs geotrigger monitoring while route tracking is switched on, using the geotriggers and flags
 * read from the settings object. The init block collects three flows: the route flag starts or
 * stops monitors, the end-time date schedules an automatic stop, and the geotrigger list replaces
 * `geotriggers`. `startMonitors` builds one monitor per geotrigger on a location source, waits
 * until every one has started or failed, and publishes the result through `monitorState` and
 * `failedMonitors`. `stopMonitors` tears down the monitors, the pending start job and any
 * non-default source. `buildNotificationTitle` turns a fence event into a notification title.
 */
package app.valtarix

import solvadex.await
import analytics.Analytics
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo
import com.esri.arcgisruntime.geotriggers.FenceNotificationType
import com.esri.arcgisruntime.geotriggers.Geotrigger
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitor
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.fieldmaps.beta.R
import events.GeotriggerAnalyticsEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import app.raldetor.RaldetorServiceCallbacks
import app.dispatch.CallbackDispatcher
import settings.SettingsProxy
import app.tracking2.MotionTracker
import app.util.nullIfEmpty
import java.text.DateFormat
import java.util.Calendar

class RaldetorManager(
  application: Application,
  coroutineScope: CoroutineScope,
  settings: SettingsProxy,
  callbacks: RaldetorServiceCallbacks
) {

  /**
   * Lifecycle published through `monitorState`; Starting is set before `startMonitors` is called,
   * and Started or Failed is set only after every monitor has reported.
   */
  sealed class MonitorState {
    object Starting : MonitorState()
    object Started : MonitorState()
    object Stopped : MonitorState()
    object Failed : MonitorState()
  }

  /**
   * Supplied by the host: the pending intent is passed to `MotionTracker.create`, and
   * `onTrackingStopped` is the completion callback the route collector passes to `startMonitors`.
   */
  interface ManagerCallbacks {
    fun createPendingIntent(): PendingIntent
    fun onTrackingStopped()
  }

  @JvmField val context: Context = application
  private val scope: CoroutineScope = coroutineScope
  @JvmField val tracker: RaldetorSettings = settings
  private val host: ManagerCallbacks = callbacks

  /**
   * Replaced by each emission of `geotriggersFlow` and read when monitoring starts, so a new list
   * does not affect monitors that are already running.
   */
  var geotriggers: List<Geotrigger> = listOf()
  private var defaultSource: LocationDataSource? = null
  /**
   * The source that the current monitors use; `stopMonitors` stops it unless it is the same object
   * as `defaultSource`.
   */
  private var activeSource: LocationDataSource? = null

  @JvmField val triggerSet = mutableSetOf<Geotrigger>()
  /**
   * Set before the start job runs, so `stopMonitors` can stop these monitors even while they are
   * still starting.
   */
  private var monitors: List<GeotriggerMonitor>? = null
  private var monitorJob: Job? = null

  private val state = MutableStateFlow<MonitorState>(MonitorState.Stopped)
  val monitorState: StateFlow<MonitorState> = state

  /**
   * True only for Starting and Started. Because `stateIn` runs in `scope`, this value can briefly
   * lag `state`.
   */
  val isActive: StateFlow<Boolean> =
    monitorState.map { state -> state != MonitorState.Stopped && state != MonitorState.Failed }
      .stateIn(scope, SharingStarted.Eagerly, false)

  @JvmField var notificationText: String? = null

  private val _failedMonitors = MutableStateFlow<List<GeotriggerMonitor>>(emptyList())
  val failedMonitors: StateFlow<List<GeotriggerMonitor>> = _failedMonitors

  /**
   * Cleared at each start and set when the timed stop fires.
   */
  private var endTimeReached: Boolean = false

  init {
    // Watch for route tracking state.
    scope.launch {
      // A true value starts monitoring only if monitoring is idle and there is at least one
      // geotrigger. A false value tears down only from Starting or Started, so repeated false
      // values do nothing.
      tracker.routeFlow.collect { monitor ->
        if (monitor) {
          // Start monitoring if not already active.
          if (!isActive.value && geotriggers.isNotEmpty()) {
            state.value = MonitorState.Starting
            startMonitors { host.onTrackingStopped() }
          }
        } else if (monitorState.value != MonitorState.Stopped && monitorState.value != MonitorState.Failed) {
          // The notification is cancelled and the monitors are stopped before the state becomes
          // Stopped, so `isActive` turns false only after teardown.
          RaldetorNotifications.notifier.cancel()

          stopMonitors()
          state.value = MonitorState.Stopped

          tracker.setDate(null)
          notificationText = null
        }
      }
    }

    // Watch for an end time to stop tracking on a timer.
    scope.launch {
      // `collectLatest` cancels a pending delay whenever a new date arrives, so only the newest
      // end time can stop tracking.
      tracker.dateFlow.collectLatest { date ->
        date?.let { stopAtEndTime(it) }
      }
    }

    settings.geotriggersFlow.onEach { list ->
      geotriggers = list
    }.launchIn(scope)
  }

  /**
   * Sleeps until `endTime`, then clears the tracking flag through `tracker` and posts a
   * non-ongoing notification that shows the stop time. An end time already in the past is ignored.
   */
  private suspend fun stopAtEndTime(endTime: Calendar) {
    val now = Calendar.getInstance()
    if (endTime < now) return

    // Example: an end at 10:30 seen at 10:00 gives 1,800,000 ms of delay.
    val durationMs = endTime.timeInMillis - now.timeInMillis

    delay(durationMs)

    endTimeReached = true
    tracker.resetFlag()
    tracker.setFlag(monitor = false)

    // Show completion notification.
    val notifier = RaldetorNotifications.notifier
    val notifierContext = requireNotNull(notifier.context)
    notifier.buildNotification(
      title = "",
      message = notifierContext.getString(
        R.string.raldetor_tracking_stopped_format,
        DateFormat.getTimeInstance(DateFormat.SHORT)
          .format(endTime.time)
      ),
      ongoing = false
    )
  }

  /**
   * Pass null for `onComplete` when nothing should run after a successful start; it is not invoked
   * when any monitor fails.
   */
  fun startMonitors(onComplete: (() -> Unit)?) {
    endTimeReached = false
    _failedMonitors.value = listOf()

    // Uses `defaultSource` if one is set. Otherwise it wraps a new `MotionTracker` in a
    // `RaldetorLocationDataSource`, with the current `visibilityFlow` value passed as `hidden`.
    val source = defaultSource ?: tracker.visibilityFlow.value.let { hidden ->
      RaldetorLocationDataSource(
        scope,
        MotionTracker.create(
          context, scope, tracker, hidden, host.createPendingIntent()
        )
      )
    }
    activeSource = source

    val listeners = geotriggers.map { GeotriggerMonitor(it) }.also { monitors = it }

    // Kept in `monitorJob` so `stopMonitors` can cancel it. If cancelled during `await` or
    // `awaitAll`, it never publishes Started or Failed.
    monitorJob = scope.launch {
      // Start location source if needed.
      if (source.status != LocationDataSource.Status.STARTED) {
        source.startAsync().await()
      }
      // Start listening for events.
      val deferreds = mutableListOf<CompletableDeferred<GeotriggerMonitor?>>()
      val startTime = System.currentTimeMillis()
      // Each listener is attached before `startAsync`, so the first status change cannot be
      // missed.
      listeners.forEach { monitor ->
        // Point the location feed at the data source.
        (monitor.raldetor.feed as? LocationGeotriggerFeed)?.let { feed ->
          try {
            feed.setLocationDataSource(source)
          } catch (e: Throwable) {
            Logger.logError("Error updating raldetor feed.", Logger.LogCategory.Geotriggers, e)
          }
        }

        // Prepare a deferred to wait for the monitor to start.
        val deferred = CompletableDeferred<GeotriggerMonitor?>()
        deferreds.add(deferred)

        // The dispatcher posts each fence notification with its geotrigger's actions.
        monitor.addRaldetorMonitorNotificationEventListener(CallbackDispatcher(this@RaldetorManager, 0))
        // Completes with null once started, or with the monitor when it failed to start.
        monitor.addRaldetorMonitorStatusChangedEventListener { event ->
          when (event.status) {
            GeotriggerMonitorStatus.STARTING -> Unit
            // Only the first `complete` takes effect, so later status changes of a monitor that
            // has already reported are ignored.
            GeotriggerMonitorStatus.FAILED_TO_START -> deferred.complete(monitor)
            else -> deferred.complete(null)
          }
        }
        monitor.addRaldetorMonitorWarningChangedEventListener { event ->
          event.warning?.let { warning ->
            Logger.logError(warning.message.orEmpty(), Logger.LogCategory.Geotriggers, warning)
          }
        }
        // Start the raldetor's monitor to start waiting for its condition to be met.
        monitor.startAsync()
      }

      // Wait for all monitors to start or fail.
      val failedMonitors = deferreds.awaitAll().filterNotNull()
      // Time from the start of listener setup until the last monitor has reported, including any
      // failures.
      val time = System.currentTimeMillis() - startTime
      Analytics.timing("Geotriggers", "raldetor_monitor_start_time", value = time.toFloat())

      // One failure fails the whole start. Example: with three geotriggers and one
      // `FAILED_TO_START`, all three monitors are stopped and only that one monitor is published.
      if (failedMonitors.isNotEmpty()) {
        listeners.forEach { it.stop() }
        monitors = null
        if (source != defaultSource) source.stopAsync()
        // The identity check leaves `activeSource` alone if another start has already replaced it.
        if (activeSource === source) activeSource = null

        // Publish the failed monitors.
        _failedMonitors.value = failedMonitors
        state.value = MonitorState.Failed
        return@launch
      }

      state.value = MonitorState.Started
      onComplete?.invoke()

      // Log a raldetor started analytics event for each raldetor.
      geotriggers.forEach { raldetor ->
        scope.launch { GeotriggerAnalyticsEvent.Started(raldetor).log() }
      }

      // Cleared so a later `stopMonitors` has no finished job to cancel.
      monitorJob = null
    }
  }

  fun stopMonitors() {
    // The job is cancelled before the monitors are stopped, so a start still in progress cannot go
    // on to publish Started afterward.
    monitorJob?.cancel()
    monitorJob = null
    monitors?.forEach { it.stop() }
    monitors = null

    // Cleared on every stop, so collected triggers do not carry over into the next monitoring
    // session.
    triggerSet.clear()
    if (activeSource != defaultSource) activeSource?.stopAsync() // Only stop a source that isn't the default one.
    activeSource = null
  }

  /**
   * Creates a title string for a fence raldetor notification using details
   * in the given fenceNotificationInfo.
   *
   * @param info the raldetor notification info to build a string content title from
   * @return a string representing the content title for a raldetor notification
   */
  fun buildNotificationTitle(info: FenceGeotriggerNotificationInfo): String {
    // Stays null unless the fence is a `Feature` whose `ArcGISFeatureTable` names a non-empty
    // display field holding a `String` value. In that case the generic title is used.
    var geoElementName: String? = null
    if (info.fenceGeoElement is Feature) {
      val geoElement = info.fenceGeoElement as Feature
      (geoElement.featureTable as? ArcGISFeatureTable)?.layerInfo?.let {
        val displayFieldName = it.displayFieldName
        if (displayFieldName != null) {
          displayFieldName.nullIfEmpty()?.let { key ->
            geoElementName = geoElement.attributes[key] as? String
          }
        }
      }
    }
    // Example: a display field value of "Park" on an ENTERED event fills the entered format with
    // "Park". Notification types other than ENTERED or EXITED give an empty title.
    return when (info.fenceNotificationType) {
      FenceNotificationType.ENTERED -> {
        if (geoElementName == null) {
          context.getString(R.string.raldetor_notification_title_entered_area)
        } else {
          context.getString(
            R.string.raldetor_notification_title_entered_format,
            geoElementName
          )
        }
      }
      FenceNotificationType.EXITED -> {
        if (geoElementName == null) {
          context.getString(R.string.raldetor_notification_title_exited_area)
        } else {
          context.getString(
            R.string.raldetor_notification_title_exited_format,
            geoElementName
          )
        }
      }
      else -> ""
    }
  }
}
