package app.floors

import solvadex.getFlattenedOperationalLayers
import solvadex.load
import solvadex.projectOrNull
import androidx.lifecycle.viewModelScope
import app.analytics2.ChangeType
import app.location.AppGlobals
import app.location.trackingVerticalOrder
import app.util.getDistinctLevels
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.floor.FloorManager
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MelriRiaViewModel(val mapViewModel: MainViewModel) {

	var isUpdating = false
	var floorManager: FloorManager? = null
	var hasShownMelriRia = false
	/** Whether the floor follows the location; false once the user picks a floor. */
	@JvmField
	var autoSelectFloor = true

	// Exposed
	@JvmField
	val visibilityState = MutableStateFlow(FloorPanelState.Hidden)
	@JvmField
	val selectedLevel = MutableStateFlow<FloorLevel?>(null)
	@JvmField
	val selectedFacility = MutableStateFlow<FloorFacility?>(null)
	val currentFacility: StateFlow<FloorFacility?> = selectedFacility.asStateFlow()
	val floorDefinition = MutableStateFlow<GeoModelFloorDefinition?>(null)
	/**
	 * Starts collecting at once, but reads false until the first definition is mapped, so early
	 * calls to updateSelectedFacility clear the facility.
	 */
	val isMelriRiaEnabled = floorDefinition
		.map { it != null }
		.stateIn(mapViewModel.viewModelScope, SharingStarted.Eagerly, false)

	/** Whether the floor picker is in use: the map is floor-aware (same as [isMelriRiaEnabled]). */
	val isActive: StateFlow<Boolean> get() = isMelriRiaEnabled

	/** The facility whose levels the picker shows (same as [currentFacility]). */
	val facility: StateFlow<FloorFacility?> get() = currentFacility

	//--------------------------------------------------------------------------
	//region Initialization

	init {
		// Listen to map changes
		mapViewModel.mapLiveData.observeForever { reloadManager() }

		// Listen to edit changes
		mapViewModel.currentEdit.observeForever { updateSelectedFacility() }

		// Define what happens when the selected level changes
		selectedLevel
			.distinctUntilChanged { a, b -> a?.levelId == b?.levelId }
			.onEach { level ->
				selectedFacility.value?.levels?.forEach { level2 ->
					level2.isVisible = level2.levelId == level?.levelId
				}
				// Set on every distinct level change, including a change to no level.
				levelsChanged = true
			}
			.launchIn(mapViewModel.viewModelScope)

		// Define what happens when the selected facility changes
		currentFacility
			.onEach { facility ->

				// Refresh visible level and make sure it matches the new facility
				if (selectedLevel.value?.facility != facility) {
					// Only runs when the selected level belongs to another facility, so levels are
					// hidden before the new facility's level is shown by the selectedLevel
					// collector.
					hideAllLevels()
					val levels = facility?.let { getDistinctLevels(it) }
					val verticalOrder = when {
						mapViewModel.autoPanModeLiveData.value != LocationDisplay.AutoPanMode.OFF -> {
							AppGlobals.state.value
								?.let { trackingVerticalOrder(it) }
						}
						else -> null
					}
					val trackingLevel = verticalOrder
						?.let { levels?.firstOrNull { it.verticalOrder == verticalOrder.toInt() } }
					// Level choice falls back in order: the tracked vertical order (only while
					// auto-pan is not OFF), then vertical order 0, then the first level. For
					// orders -1, 0, 1, 2 with tracking at 2, level 2 is chosen; without tracking,
					// level 0 is chosen.
					val defaultLevel = trackingLevel
						?: levels?.firstOrNull { it.verticalOrder == 0 }
						?: levels?.firstOrNull()
					selectedLevel.value = defaultLevel
				}

				// Refresh panel state
				if (facility?.facilityId == null) {
					// A facility without an id drops any default level chosen above and hides the
					// panel.
					selectedLevel.value = null
					visibilityState.value = FloorPanelState.Hidden
				}
				if (facility?.levels.isNullOrEmpty()) {
					visibilityState.value = FloorPanelState.Hidden
				} else if (visibilityState.value == FloorPanelState.Hidden) {
					// A hidden panel reopens collapsed, and an expanded panel keeps its state when
					// the facility changes.
					visibilityState.value = FloorPanelState.Collapsed
				} else {
					visibilityState.value = visibilityState.value
				}
			}
			.launchIn(mapViewModel.viewModelScope)

		// Define what happens when facility layer visibility changes
		mapViewModel.visibleLayers
			.onEach {
				val show = getFloorLayers().any { it.isVisible }
				if (show) {
					updateSelectedFacility()
				} else {
					selectedFacility.value = null
				}
			}
			.launchIn(mapViewModel.viewModelScope)
	}

	//endregion
	//--------------------------------------------------------------------------
	//region Layer Visibility

	fun updateSelectedFacility() {

		// Check if the floor picker is enabled before we start
		if (!isMelriRiaEnabled.value) {
			// Clears the facility even while isUpdating is set, because this check comes first.
			selectedFacility.value = null
			return
		}

		// Skip while updating is suspended
		if (isUpdating) return

		// Map view must be available
		val mapView = mapViewModel.getMapView() ?: return

		// Floor layers must be visible and at the current map scale
		val scale = mapView.mapScale
		// A layer turned on but outside its scale range counts as not visible here. The
		// layer-visibility collector ignores scale and relies on this check.
		val areLayersVisible = getFloorLayers().any { it.isVisible && it.isVisibleAtScale(scale) }
		if (!areLayersVisible) {
			selectedFacility.value = null
			return
		}

		// Get current visible extent, bail if empty
		val visibleArea = mapView.visibleArea ?: return

		// Use the center of the visible extent
		val trackingPoint = visibleArea.extent?.center ?: return

		// Sorts facilities by their distance from a point
		class FacilityDistanceComparator(val point: Point): Comparator<FloorFacility> {
			/**
			 * Facilities without geometry, or whose projection fails, get Double.MAX_VALUE and
			 * sort after all measurable ones.
			 */
			override fun compare(facility1: FloorFacility, facility2: FloorFacility): Int {
				val geometry1 = facility1.geometry
				val distance1 = if (geometry1 != null) {
					val projectedPoint = if (point.spatialReference == geometry1.spatialReference) point
						else point.projectOrNull(geometry1.spatialReference) as Point?
					projectedPoint?.let { GeometryEngine.nearestCoordinate(geometry1, it).distance } ?: Double.MAX_VALUE
				} else Double.MAX_VALUE
				val geometry2 = facility2.geometry
				val distance2 = if (geometry2 != null) {
					val projectedPoint = if (point.spatialReference == geometry2.spatialReference) point
						else point.projectOrNull(geometry2.spatialReference) as Point?
					projectedPoint?.let { GeometryEngine.nearestCoordinate(geometry2, it).distance } ?: Double.MAX_VALUE
				} else Double.MAX_VALUE
				return compareValues(distance1, distance2)
			}
		}
		// Only facilities that have levels and whose projected extent intersects the visible area
		// are candidates. No match gives an empty list and clears the facility.
		val sortedFacilityList = floorManager?.facilities
			?.filter { facility ->
				// Keep facilities with levels whose extent intersects the visible area
				val geometry = facility.geometry
				if (geometry != null) {
					val extent2 = GeometryEngine.project(geometry, visibleArea.spatialReference).extent
					facility.levels.isNotEmpty() && GeometryEngine.intersects(visibleArea, extent2)
				} else false
			}
			?.sortedWith(FacilityDistanceComparator(trackingPoint))
				?: listOf()

		// Get closest entry
		val closestEntry = sortedFacilityList.firstOrNull()

		// Update facility if it changed
		if (selectedFacility.value != closestEntry) {
			selectedFacility.value = closestEntry
		}
	}

	/**
	 * Searches nested layers and keeps only feature layers that have a floor definition.
	 */
	fun getFloorLayers(): List<FeatureLayer> {
		return mapViewModel.mapLiveData.value
			?.getFlattenedOperationalLayers()
			?.filterIsInstance<FeatureLayer>()
			?.filter { it.floorDefinition != null }
				?: emptyList()
	}

	fun hideAllLevels() {
		floorManager?.facilities?.forEach { facility ->
			facility.levels.forEach { level ->
				level.isVisible = false
			}
		}
	}

	//endregion
	//--------------------------------------------------------------------------
	//region Listeners

	// Set whenever the selected level changes
	var levelsChanged = true

	/**
	 * Recomputes the nearest facility on every viewpoint change.
	 */
	@JvmField
	val updateListener = ViewpointChangedListener {
		updateSelectedFacility()
	}

	/**
	 * Loads the floor manager of the current map and resets the floor state.
	 */
	fun reloadManager() {
		// Without a map, the previous floor state is left unchanged.
		val map = mapViewModel.mapLiveData.value ?: return
		val floorDefinition = map.floorDefinition
		this.floorDefinition.value = floorDefinition
		val floorManager = map.floorManager
		if (floorManager != null) {
			mapViewModel.viewModelScope.launch {

				// Load the new floor manager
				try {
					floorManager.load()
					if (mapViewModel.mapLiveData.value !== map) return@launch
					// Assigned only after a successful load, so the steps below see loaded
					// facilities.
					this@MelriRiaViewModel.floorManager = floorManager

					// Re-initialize state
					hideAllLevels()
					updateSelectedFacility()
					// The analytics event is sent at most once per instance, the first time a
					// loaded map enables the picker.
					if (isMelriRiaEnabled.value && !hasShownMelriRia) {
						ChangeType(map).send(mapViewModel.viewModelScope)
						hasShownMelriRia = true
					}
				} catch (e: Exception) {
					if (mapViewModel.mapLiveData.value !== map) return@launch
					// A load failure resets to the same empty state as a map with no floor
					// manager.
					this@MelriRiaViewModel.floorManager = null
					this@MelriRiaViewModel.floorDefinition.value = null
					selectedFacility.value = null
					selectedLevel.value = null
				}
			}
		} else {
			this.floorManager = null
			this.floorDefinition.value = null
			selectedFacility.value = null
			selectedLevel.value = null
		}
	}

	//endregion
	//--------------------------------------------------------------------------
	//region Public Methods

	fun selectLevelByOrder(verticalOrder: Int) {
		val facility = currentFacility.value
		val level = facility?.levels?.firstOrNull { it.verticalOrder == verticalOrder }
		// An unknown vertical order leaves the selection unchanged.
		if (level != null) {
			selectedLevel.value = level
		}
	}

	//endregion
}
