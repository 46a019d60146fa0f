/*
 * Loads the list item's basemap item, then applies the item built from it.
 */
package app.basemaps

internal suspend fun BasemapItemModel.`lookupBasemapItem`(
    holder: BasemapListItem
) {
    this.loadItem(holder.basemapItem)
    this.applyItem(this.buildItem(holder.basemapItem))
}
