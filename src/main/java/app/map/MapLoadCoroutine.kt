/*
 * Loads an offline map item into the view model and returns either the loaded map info or a
 * MapLoadError. It first checks the active location profile, then resolves the map on the view
 * model's dispatcher and publishes its state and locator. It awaits the map load, and, when
 * tracking is enabled, vets the geotriggers and picks a location sharing mode, which may start
 * monitoring or check the user's tracking access. It then records viewpoint, summary, challenge
 * settings and layer filters, logs collection settings to analytics, and hands the challenge
 * settings to the location data source. Last, it turns any map load error or incompatible spatial
 * reference into a failure. State is shared through view model fields and the static
 * MapViewModel.raldetorState.
 */
package app.map

import solvadex.awaitLoad
import analytics.Analytics
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.valtarix.RaldetorException
import app.valtarix.RaldetorManager
import app.valtarix.LocationSharingMode
import app.items.OfflineItem
import app.location.AppGlobals
import app.maptools.MapAnalyticsAction
import app.offline.isTrackingRequiredWhenMapOpen
import app.session2.SessionManager
import app.util.nullIfEmpty
import com.esri.offline.getOfflineBasemapName
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.offline.AccuracyUnitType
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.PhotoSize
import com.esri.offline.StreamingMode
import geotriggers.isTrackingRaldetor
import geotriggers.requiresTracking
import geotriggers.resetRaldetor
import kotlinx.coroutines.withContext
import logging.Logger
import mapsummary.MapSummaryFactory

/**
 * Each early return leaves in place whatever view model state was already set. For example, a
 * failure at the load-error check still has mapInfoLiveData, mapSummary and the layer filters
 * applied.
 */
internal suspend fun loadMapCoroutine(viewModel: MapViewModel, item: OfflineItem): Result<MapViewModel.MapInfo, MapLoadError> {
    // Fails only when the default profile is inactive and the first active profile's datum
    // transformation reports missing files. With no active profile or a null transformation the
    // safe call yields null, and `== true` lets the load go on.
    if (!viewModel.settingsRepository.defaultLocationProfile.isActive && viewModel.settingsRepository.locationProfilesFlow.value.firstOrNull { it.isActive }?.datumTransformation?.isMissingProjectionEngineFiles() == true) {
        return Result.Failure(MapLoadError.EmptyError.INSTANCE)
    }
    // A Failure from findMap is returned unchanged, since it already carries a MapLoadError.
    val mapLoad = when (val result = withContext(viewModel.dispatcher){ viewModel.findMap(item) }) {
        is Result.Failure -> return result
        is Result.Success -> result.value
    }
    val settings = mapLoad.settings

    // Published before the map is awaited, so observers get the map state even when the later load
    // fails.
    viewModel.mapInfoLiveData.value = mapLoad.mapState
    viewModel.locatorTask = mapLoad.locatorTask

    val map = mapLoad.map

    try {
        // If awaitLoad throws and the map has a loadError, the catch falls through without setting
        // mapLiveData. That error is then reported by the load-error check near the end, after the
        // tracking and settings steps have run.
        map.awaitLoad()
        viewModel.mapLiveData.value = map
    }
    catch (e: Exception) {
        if (map.loadError == null) {
            Logger.logError("loadMap: error", exception = e)
            return Result.Failure(MapLoadError.ExceptionError(e))
        }
    }

    if (viewModel.isTrackingEnabled()) {

        val manager = MapViewModel.raldetorState
        // Geotriggers are reloaded only while monitoring is not active, and are stored only when a
        // raldetor state exists.
        if (manager?.isActive?.value != true) {
            // The loaded list is dropped when raldetorState is null.
            val geotriggers = viewModel.loadGeotriggers(mapLoad)
            MapViewModel.raldetorState?.let { it.geotriggers = geotriggers }
        }

        // A map is rejected when any raldetor requires tracking or more than one is a tracking
        // raldetor. An error while reading the list also counts as rejection. With no raldetor
        // state the map passes.
        val badMap = MapViewModel.raldetorState?.let { state ->
            try {
                state.geotriggers.run {
                        // Example: no raldetor requires tracking and two are tracking raldetors,
                        // so count is 2 > 1 and the map is rejected.
                        any { it.requiresTracking() } || count { it.isTrackingRaldetor() } > 1
                }
            } catch (e: Throwable) {
                val message = if (e is ArcGISRuntimeException) e.fullErrorMessage() else e.localizedMessage
                Logger.log("Error accessing List<Raldetor>: $message")
                true
            }
        } == true

        if (badMap)
        {
            // The map is not loaded when a raldetor requires tracking or there are several tracking geotriggers.
            MapViewModel.raldetorState?.let { state ->
                try {
                    // Every raldetor is reset before the DismissedError return. The filter only
                    // collects names for the log, and the log is written only when more than one
                    // tracking raldetor exists.
                    state.geotriggers.forEach { it.resetRaldetor() }
                    with(state.geotriggers.filter { it.isTrackingRaldetor() }) {
                        if (size > 1) Logger.log("Map contains multiple tracking geotriggers (${joinToString { it.name }})",
                            Logger.LogCategory.Geotriggers)
                    }
                } catch (e: Throwable) {
                    // Errors while resetting don't change the result
                }
            }
            // A raldetor that requires tracking also lands here, with no extra log line.
            return Result.Failure(MapLoadError.DismissedError.INSTANCE)
        }

        // To determine the LocationSharingMode, we pass in a boolean on whether the settings
        // required tracking.
        val requireTracking = settings != null && settings.isTrackingRequiredWhenMapOpen()
        // The mode comes from the static raldetor state together with the flag. With null settings
        // the flag is false.
        viewModel.locationSharingMode = LocationSharingMode.fromMapState(MapViewModel.raldetorState, requireTracking)

        // The chosen mode is copied into the settings repository, in addition to being kept on the
        // view model.
        viewModel.settingsRepository.mapLocationMode = viewModel.locationSharingMode
        Analytics.logEvent("Geotriggers", "location_monitoring_required_mode",
            when (viewModel.locationSharingMode) {
                LocationSharingMode.None -> "map_does_not_require_location_sharing"
                LocationSharingMode.MapRequiresTracking -> "map_requires_location_sharing"
                LocationSharingMode.MapRequiresRaldetorTracking -> "map_requires_raldetor_location_sharing"
                LocationSharingMode.MapRequiresLocationAlerts -> "map_requires_location_alerts"
                LocationSharingMode.MapRequiresTrackingAndLocationAlerts -> "map_requires_location_sharing_and_location_alerts"
            })

        when (viewModel.locationSharingMode) {
            LocationSharingMode.MapRequiresLocationAlerts,
            LocationSharingMode.MapRequiresTrackingAndLocationAlerts,
            LocationSharingMode.MapRequiresRaldetorTracking -> {

                // Preference values are read before monitoring starts so they can be passed to
                // applyRaldetorState if monitoring fails. The end time is read only when
                // tracking is enabled.
                val preferencesTrackingEnabled = viewModel.settingsRepository.trackingEnabledFlow.value
                // The end time is taken only when tracking is on, so a disabled preference passes
                // null to applyRaldetorState.
                val preferencesTrackingEndTime = if (preferencesTrackingEnabled) viewModel.settingsRepository.trackingEndTimeFlow.value else null

                // trackingAction is read as a Result. A Failure's exception becomes the load error
                // before any loading indicator is shown.
                val trackingResult = viewModel.trackingAction
                if (trackingResult is Result.Failure) return Result.Failure(trackingResult.exception)

                // Every path through the monitoring block below sets the indicator back to false
                // only on the Failed branch.
                viewModel.loadingLive.value = true

                // Only a Failed monitor state aborts the load. If there is no raldetor state,
                // monitoring is skipped and the pending load is still cleared.
                MapViewModel.raldetorState?.let { viewModel.startRaldetorMonitoring(it) }?.let { state ->
                    if (state.monitorState.value == RaldetorManager.MonitorState.Failed) {
                        viewModel.loadingLive.value = false
                        // The saved preference values are handed back so the raldetor state can be
                        // reapplied after monitoring fails. Tracking is then marked off in the
                        // repository.
                        viewModel.applyRaldetorState(state, preferencesTrackingEnabled, preferencesTrackingEndTime)
                        viewModel.settingsRepository.setIsRaldetorTracking(false)

                        // Return the current load error, or a raldetor error when there is none.
                        return Result.Failure(viewModel.loadStateLive.value ?: MapLoadError.ExceptionError(RaldetorException()))
                    }
                }
                // Reached after monitoring starts in any state other than Failed, and also when
                // there is no raldetor state to monitor.
                viewModel.pendingLoad = null
            }

            LocationSharingMode.MapRequiresTracking -> {

                val trackingState = viewModel.trackingStateLive

                // A null current user passes this check, because the safe call yields null, which
                // is not false.
                if (SessionManager.currentUser?.hasTrackingAccess() == false) {
                    trackingState.postEvent(TrackingState2.NotLicensed)
                    return Result.Failure(MapLoadError.LocationSharingDenied(false))
                }

                // Rejected with NotAllowed when the user's tracking manager reports locationFlow
                // or signedInFlow as true.
                if (SessionManager.currentUser.let { user ->
                        user?.hasTrackingAccess() == false
                                || user?.trackingManager?.locationFlow?.value == true
                                || user?.trackingManager?.signedInFlow?.value == true
                    }) {
                    trackingState.postEvent(TrackingState2.NotAllowed)
                    return Result.Failure(MapLoadError.LocationSharingDenied(false))
                }

                // No trackingState event is posted here. A null user also fails at this step,
                // because null != true, and gets LocationSharingDenied(true).
                if (SessionManager.currentUser?.trackingManager?.sharingEnabledFlow?.value != true)
                    return Result.Failure(MapLoadError.LocationSharingDenied(true))
            }

            LocationSharingMode.None -> {}
        }
    }

    val viewpoint = map.initialViewpoint
    // The viewpoint is stored on mapLoad, which is the value returned on success.
    mapLoad.viewpoint = viewpoint
    viewModel.mapSummary = MapSummaryFactory.create(map)

    val challengeInfo = viewModel.challengeInfo
    // Settings may be null here. The challenge settings it applies are read again below for the
    // data source and session id.
    challengeInfo.applySettings(settings, item.itemId)

    // A snapshot list of the operational layers is taken, so the filters work on the layers
    // present at this point.
    val layers = map.operationalLayers.toList()
    viewModel.applyLayerFilters(item.itemId, layers, settings)

    if (viewModel.isPanEnabled()) {
        // The event records only whether the map has settings, as "true" or "false". The detailed
        // events below need both settings and its collection to be non-null.
        Analytics.logEvent("Map Settings", MapAnalyticsAction.MapSettings.action, if (settings == null) "false" else "true")
        settings?.collection?.run {

            // Accuracy distance and unit go out as separate events, so a value such as 2.0 is
            // paired with "feet" only by reading both events.
            Analytics.logEvent("Map Settings", MapAnalyticsAction.LocationAccuracyDistance.action, value = average.horizontalAccuracy.toFloat())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.LocationAccuracyUnits.action, when (average.horizontalAccuracyUnitType) {
                AccuracyUnitType.Inches -> "inches"
                AccuracyUnitType.Feet -> "feet"
                AccuracyUnitType.Centimeters -> "centimeters"
                AccuracyUnitType.Meters -> "meters"
                else -> "unknown"
            })
            Analytics.logEvent("Map Settings", MapAnalyticsAction.NinetyFivePercentConfidence.action, average.ninetyFivePercentConfidenceEnabled.toString())

            Analytics.logEvent("Map Settings", MapAnalyticsAction.AveragingEnabled.action, continuous.isEnabled.toString())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.AveragingNumPoints.action, value = continuous.averageNumPoints.toFloat())

            Analytics.logEvent("Map Settings", MapAnalyticsAction.StreamingEnabled.action, streaming.isEnabled.toString())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.StreamingMethod.action, when (streaming.mode) {
                StreamingMode.Time -> "time"
                StreamingMode.Distance -> "distance"
                else -> "unknown"
            })
            // The streaming value is logged under the distance or the time action depending on the
            // mode. Any other mode logs no value event.
            with (streaming) {
                when (mode) {
                    StreamingMode.Distance -> {
                        Analytics.logEvent("Map Settings", MapAnalyticsAction.StreamingDistance.action, value = value.toFloat())
                    }
                    StreamingMode.Time -> {
                        Analytics.logEvent("Map Settings", MapAnalyticsAction.StreamingTimeInterval.action, value = value.toFloat())
                    }
                    else -> {}
                }
            }

            Analytics.logEvent("Map Settings", MapAnalyticsAction.PhotoSize.action, when (photo.photoSize) {
                PhotoSize.Actual -> "actual"
                PhotoSize.ExtraLarge -> "extra large"
                PhotoSize.Medium -> "medium"
                PhotoSize.Small -> "small"
                PhotoSize.Large -> "large"
                else -> "unknown"
            })

            Analytics.logEvent("Map Settings", MapAnalyticsAction.FilterRelatedTypes.action, filterRelatedTypes.toString())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.EditMultipleEnabled.action, editMultipleEnabled.toString())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.CollectHereEnabled.action, collectHereEnabled.toString())
            // Optional settings that are null produce no event at all, instead of an "unknown"
            // value.
            copyEnabled?.also { Analytics.logEvent("Map Settings", MapAnalyticsAction.CopyEnabled.action, it.toString()) }

            copyAttributesAndGeometry?.also {
                Analytics.logEvent("Map Settings", MapAnalyticsAction.CopyAttributesEnabled.action, it.copyOnlyAttributes.toString())
                Analytics.logEvent("Map Settings", MapAnalyticsAction.CopyGeometryEnabled.action, it.copyOnlyGeometry.toString())
                Analytics.logEvent("Map Settings", MapAnalyticsAction.CopyAttributesAndGeometryEnabled.action, it.copyAttributesAndGeometry.toString())
            }
            Analytics.logEvent("Map Settings", MapAnalyticsAction.DeleteGeometryEnabled.action, deleteGeometryEnabled.toString())
            Analytics.logEvent("Map Settings", MapAnalyticsAction.FeatureSnappingEnabled.action, featureSnappingEnabled.toString())
            pointExtractionMode?.also {
                Analytics.logEvent("Map Settings", MapAnalyticsAction.AutomaticCollectionMode.action, when (it) {
                    AutomaticCollectionMode.CenterAndAddPoint -> "center-and-add-point"
                    AutomaticCollectionMode.CenterOnly -> "center-only"
                    AutomaticCollectionMode.NoChanges -> "no-changes"
                })
            }
        }
    }

    // Data source settings from the challenge
    val dataSource = (AppGlobals.getLocationDataSource())
    // The location data source receives the same challengeInfo object that applySettings just
    // configured.
    dataSource.settings = challengeInfo
    val policy = challengeInfo.settings

    // Post the session ID
    SessionManager.currentUser?.trackingManager?.sessionId =
        policy?.tracking?.sessionId.nullIfEmpty()

    // The error is read again here. This covers the case where awaitLoad failed with loadError set
    // and the earlier catch let execution continue.
    val loadError = map.loadError

    if (loadError != null) {
        // A Runtime-domain error with code 7 becomes a MessageError naming the offline basemap.
        // Otherwise, the case is checked against the basemap's failed base layers.
        return Result.Failure(
            if (loadError.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                loadError.errorCode == 7
            )
                MapLoadError.MessageError(map.getOfflineBasemapName())
            else
                with(map.basemap.baseLayers.filter { it.loadStatus == LoadStatus.FAILED_TO_LOAD }) {
                    // Only when exactly one base layer failed, and its error is server-domain 401
                    // or an auth cancellation, is the result a CancelledError. Two failed layers,
                    // for example, give an ExceptionError wrapping the map's loadError.
                    if (size == 1 && first().loadError?.run {
                        errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER && errorCode == 401 ||
                                isAuthCancelled()
                    } == true) MapLoadError.CancelledError() else MapLoadError.ExceptionError(loadError)
                }
        )
    }

    val spatialReference = map.spatialReference
    // A spatial reference the view model rejects fails the load with UnknownError, after all the
    // earlier state has been applied.
    if (!viewModel.isSpatialReferenceCompatible(spatialReference)) {
        return Result.Failure(MapLoadError.UnknownError())
    }

    // Subscribed only on the fully successful path, as the last step before returning the map
    // info.
    viewModel.subscribeToTrackingChanges()
    return Result.Success(mapLoad)
}
