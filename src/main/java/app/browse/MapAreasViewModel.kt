package app.browse

import android.app.Application
import android.text.format.Formatter
import android.view.View
import androidx.lifecycle.MutableLiveData
import solvadex.DebugFlags
import app.analytics.MapOpenAction
import app.browse.datasources.CurrentMapDataSource
import app.browse.datasources.MapAreasDataSource
import app.browse.datasources.OnDeviceDataSource
import app.browse.datasources.OnlineMapDataSource
import app.browse2.BrowseItem
import app.browse2.MapAreaBrowseItem
import app.browse2.MapItemSource
import app.browse2.OnDemandMapAreaBrowseItem
import app.browse2.PreplannedMapAreaBrowseItem
import app.browse2.WebmapBrowseItem
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.items.BaseItem
import app.items.DownloadableItem
import app.items.MapItem2
import app.items.OfflineItem
import app.items.SyncableItem
import app.map.support.HandlerResult
import app.map.support.PortalError
import app.map.support.PortalResolver
import app.map.support.PortalView
import app.offline.FavoriteCache
import app.offline.SyncErrorSummary
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A BrowseViewModel of offline items for a given map item.
 */
class MapAreasViewModel(
	application: Application,
	val mapItem: MapItem2,
	browseSegue: PickerViewModel
) : BrowseViewModel(
	application,
	listOf(
		CurrentMapDataSource(application, mapItem, application.resources.getString(R.string.current_title)),
		OnlineMapDataSource(application, mapItem, application.resources.getString(R.string.online_map)),
		OnDeviceDataSource(mapItem, application.resources.getString(R.string.on_device_title)),
		MapAreasDataSource(mapItem, application.resources.getString(R.string.map_areas))
	),
	mapItem.titleFlow.value,
	browseSegue
), PortalResolver {

	/**
	 * Events carrying a syncable item and its sync error summary.
	 */
	@JvmField
	val browseResults = MutableLiveData<Event<Pair<SyncableItem, SyncErrorSummary>>>()

	/**
	 * The default empty title for the RecyclerView.
	 */
	private val noMapAreasTitle = MutableLiveData(application.getString(R.string.no_map_areas_title))

	/**
	 * The default empty message for the RecyclerView.
	 */
	private val noMapAreasMessage = MutableLiveData(application.getString(R.string.no_map_areas_message))

	/**
	 * A LiveData object holding a value for the empty title of the RecyclerView.
	 */
	override val emptyTitle = noMapAreasTitle

	/**
	 * A LiveData object holding a value for the empty message of the RecyclerView.
	 */
	override val emptyMessage = noMapAreasMessage

	init {
		// Declared after the properties so the empty title and message are set before
		// initObservations runs.
		initObservations()
	}

	override fun onItemCreated(browseItem: BrowseItem<*>) {
		if (browseItem is WebmapBrowseItem) {
			// Web maps listed here are never marked as available offline.
			browseItem.offlineAvailable.value = false
		}
	}

	override fun onLoadComplete() {
		mapItem.refreshMapState()
	}

	/**
	 * Shows a popup menu for the given browse item.
	 *
	 * @param browseItem The associated browse item.
	 * @param view The view to anchor the popup menu.
	 */
	override fun showItemMenu(browseItem: BrowseItem<*>, view: View) {
		if (browseItem is MapAreaBrowseItem) {
			val context = getApplication<Application>()

			// Assumes every MapAreaBrowseItem here wraps a SyncableItem; any other data item throws
			// ClassCastException.
			val mapItem = browseItem.dataItem as SyncableItem

			// Syncing items get no menu; with no signed-in user the call does nothing.
			if (mapItem.isSyncing) {
				SessionManager.currentUser()?.cachedData?.download(context, mapItem)
			} else {
				// Check download state first.
				when (mapItem.downloadState.value) {
					DownloadableItem.DownloadState.DOWNLOADING -> {
						// While downloading, open the item.
						openItem(browseItem)
					}
					DownloadableItem.DownloadState.ONLINE,
					DownloadableItem.DownloadState.FAILED -> {
						// Online or failed areas start the item action.
						startItemAction(browseItem, true)
					}
					else -> {
						val resources = context.resources
						val menuItems = mutableListOf<PopupMenuDefinition.Item2>()

						// The item is not currently being processed.
						if (browseItem is PreplannedMapAreaBrowseItem || browseItem is OnDemandMapAreaBrowseItem) {
							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(R.string.view_details),
								OpenPortalItemAction(this, browseItem)
							))
						}

						// The isSyncable check short-circuits first, so requireNotNull throws only
						// for syncable items with no signed-in user.
						if (mapItem.isSyncable() && requireNotNull(SessionManager.currentUser()).canCollect()) {
							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(R.string.sync),
								SyncCellularCheckAction(this, browseItem)))
						} else if (browseItem is MapItemSource<*> && browseItem.state.hasUpdate()) {
							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(R.string.update_with_size,
									Formatter.formatFileSize(context, browseItem.state.downloadSize())),
								OpenMapItemAction(this, browseItem)))
						} else {
							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(R.string.check_for_update),
								UpdateCellularCheckAction(this, browseItem)))
						}

						// Check for a sync summary.
						val syncSummary = FavoriteCache.syncErrors[mapItem.itemId]?.second

						// The errors entry needs both a failed sync state and a cached summary;
						// either alone adds nothing.
						if (mapItem.syncStatusFlow.value == SyncableItem.SyncState.SYNC_FAILED && syncSummary != null) {
							val syncRes =
								// Do not allow viewing sync errors for non-collector operational areas.
								if (mapItem.isSyncable() && requireNotNull(SessionManager.currentUser()).canCollect()) R.string.view_sync_errors
								else R.string.view_update_errors

							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(syncRes),
								EmitMapAreaAction(this, browseItem, syncSummary)))
						}

						if (browseItem is OnDemandMapAreaBrowseItem) {
							menuItems.add(PopupMenuDefinition.Item2(
								resources.getString(R.string.rename_area),
								SetSelectedItemAction(this, browseItem)))
						}

						// Removal is always offered and always the last entry.
						menuItems.add(PopupMenuDefinition.Item2(
							resources.getString(R.string.remove_area_title),
							ItemSelectionAction(this, browseItem)))

						mutableMenu.postEvent(PopupMenuDefinition(view, menuItems))
					}
				}
			}
		} else {
			// Items that are not MapAreaBrowseItem use the base menu.
			super.showItemMenu(browseItem, view)
		}
	}

	override fun onWebmapSelected(browseItem: WebmapBrowseItem) {
		// Only show one notice for no connection.
		if (!DebugFlags.isEnabled(context)) {
			onNoConnectionRefresh()
		}

		// Specify the data item as the value, not the ID.
		selectDataItem(browseItem.dataItem, false)
	}

	/**
	 * Selects the given offline item.
	 *
	 * @param dataItem The offline item.
	 * @param modal Flag indicating whether to dismiss modal dialogs.
	 */
	override fun selectDataItem(dataItem: OfflineItem, modal: Boolean) {
		// Check for map item for analytics purposes.
		// User must select a different item, not the same item.
		val previous = (browseSegue.current?.selectedItem()?.value as OfflineItem?)?.itemId
		// Analytics fire only when the selection changes, but the selection itself is always
		// passed on below.
		if (dataItem.itemId != previous) {
			if (dataItem is MapItem2) {
				// Downloaded areas take precedence over available ones; if neither matches, no
				// event is tracked.
				if (FavoriteCache.offlineItems.values.any {
						FavoriteCache.areaPredicate(it, dataItem)
					}) {
					MapOpenAction.OfflineAreasDownloaded.track()
				} else if (FavoriteCache.downloadableItems.values.any {
						FavoriteCache.areaPredicate(it, dataItem)
					}) {
					MapOpenAction.OfflineAreasAvailable.track()
				}
			} else if (dataItem is BaseItem && DebugFlags.isEnabled(context)) {
				MapOpenAction.OnlineMapAvailable.track()
			}
		}

		super.selectDataItem(dataItem, modal)
	}

	/**
	 * Loads the items of the data sources.
	 *
	 * @param item The data item; not used.
	 */
	override suspend fun reloadItem(item: OfflineItem) {
		// The given item is ignored; every data source is reloaded.
		loadItemsFor(dataSources)
	}

	/**
	 * Returns true if the given browse item is related to the map view model's
	 * map item.
	 *
	 * @param browseItem The browse item to check.
	 * @return True/False if the given browse item is/is not related to the map item.
	 */
	override fun isRelatedToCurrentMap(browseItem: BrowseItem<*>): Boolean {
		return isCurrentMap(browseItem)
	}

	override suspend fun resolve(itemId: String?, view: PortalView): HandlerResult {
		val currentItem = browseSegue.current?.selectedItem()?.value as OfflineItem?

		// No item ID means current operational map.
		if (itemId == null) {
			// With no ID, only an item belonging to this map can continue; otherwise the view is
			// shown an action and the request is declined.
			return when {
				// If the current item belongs to this map, continue with it.
				currentItem != null && isCurrentMapItem(currentItem) -> HandlerResult.CONTINUE
				else -> {
					withContext(Dispatchers.Main) {
						view.showAction {}
					}

					HandlerResult.UNABLE_TO_HANDLE
				}
			}
		}

		// If current item is already loaded, open the root operational area.
		if (itemId == mapItem.itemId) {
			// If the ID is this map but the current item is unrelated, resolution falls through to
			// the item lookup.
			if (currentItem != null && isCurrentMapItem(currentItem)) {
				// CONTINUE is returned even when the map areas screen is disabled and nothing is
				// selected.
				if (view.isCurrentDestination(R.id.mapAreasFragment)) {
					selectDataItem(currentItem, false)
				}

				return HandlerResult.CONTINUE
			}
		}

		val promise = CompletableDeferred<HandlerResult>()

		// The lookup runs on Dispatchers.Default, and its Success or Failure decides the result; a
		// null item ID never reaches this point.
		when (val rsp = withContext(Dispatchers.Default) {
			itemForItemId(itemId, this@MapAreasViewModel, true)
		}) {
			is Result.Success -> {
				val item = rsp.value

				// Get the current working map item.
				val workingMapItem = SessionManager.currentUser()?.userSettings?.getCurrentMap()?.let {
					if (it == mapItem.itemId) {
						mapItem
					} else {
						FavoriteCache.getItem(it) as? OfflineItem
					}
				}

				when {
					// If the current working area matches the selected item, select the item.
					workingMapItem is SyncableItem && workingMapItem.parentItem.itemId == item?.itemId -> {
						selectDataItem(workingMapItem, false)
						promise.complete(HandlerResult.CONTINUE)
					}

					// If the current working map matches the selected item, select the item.
					workingMapItem is MapItem2 && workingMapItem.itemId == item?.itemId && DebugFlags.isEnabled(context) -> {
						selectDataItem(workingMapItem, false)
						promise.complete(HandlerResult.CONTINUE)
					}

					// If the selected item is this map item, check how many offline map areas are available.
					item is MapItem2 && item.itemId == mapItem.itemId -> {
						// Get the downloaded offline map areas of this map.
						val children = FavoriteCache.childrenOf(item).filter {
							it.downloadState.value == DownloadableItem.DownloadState.DOWNLOADED
						}

						// View calls and selection run on the main thread, and the promise takes
						// the value of the inner when.
						withContext(Dispatchers.Main) {
							promise.complete(
								when {
									// If there are no offline map areas,
									children.isEmpty() -> {
										when {
											// if the check passes and the map is not online-only,
											DebugFlags.isEnabled(context) && !item.isOnlineOnly.value -> {
												// then select the map item itself.
												selectDataItem(mapItem, false)
												HandlerResult.CONTINUE
											}

											// otherwise,
											else -> {
												// show an error that the user is unauthorized.
												view.showFailedToOpenMapError(PortalError.Unauthorized.INSTANCE)
												HandlerResult.CANCEL
											}
										}
									}

									// If there is 1 offline map area,
									children.size == 1 -> {
										when {
											// if the check passes,
											DebugFlags.isEnabled(context) -> {
												// show an error depending on whether the map is online-only.
												view.showFailedToOpenMapError(if (item.isOnlineOnly.value) PortalError.Unauthorized.INSTANCE else PortalError.Timeout.INSTANCE)
												HandlerResult.CANCEL
											}
											// otherwise,
											else -> {
												// open the single offline area.
												selectDataItem(children[0], false)
												HandlerResult.CONTINUE
											}
										}
									}

									// If there are multiple offline map areas,
									else -> {
										when {
											// if the check passes,
											DebugFlags.isEnabled(context) -> {
												view.showFailedToOpenMapError(PortalError.Timeout.INSTANCE)
											}
											// otherwise,
											else -> {
												view.showFailedToOpenMapError(PortalError.NetworkError.INSTANCE)
											}
										}

										HandlerResult.CANCEL
									}
								}
							)
						}
					}

					// Otherwise, the item cannot be handled here.
					else -> {
						withContext(Dispatchers.Main) {
							view.showAction {}
							promise.complete(HandlerResult.UNABLE_TO_HANDLE)
						}
					}
				}
			}

			is Result.Failure -> {
				withContext(Dispatchers.Main) {
					view.showAction {}
					promise.complete(HandlerResult.UNABLE_TO_HANDLE)
				}
			}
		}

		// Every branch after the promise is created completes it exactly once before this point,
		// so the await returns at once; a new branch that never completes it would suspend this
		// call forever.
		return promise.await()
	}

	/**
	 * Matches this map or an area whose direct parent is this map; only one parent level is
	 * checked.
	 */
	fun isCurrentMapItem(item: OfflineItem): Boolean {
		if (item.itemId == mapItem.itemId) {
			return true
		} else if (item is SyncableItem && item.parentItem.itemId == mapItem.itemId) {
			return true
		}

		return false
	}
}
