package app.browse

import app.browse2.BrowseItem
import app.items.MapItem2
import app.items.OfflineItem

/** Opens the item on the map; reload opens it again when it is already open. */
data class OpenItemRequest(val item: OfflineItem, val reload: Boolean)

/** Asks for an offline area of the web map of the row. */
data class AddOfflineAreaRequest(val browseItem: BrowseItem<*>, val mapItem: MapItem2)
