package app.basemaps

private suspend fun BasemapItemModel.`lookupBasemapItem`(
    holder: CancelListener
) {
    // loadItem finishes before buildItem runs, because these suspend calls run in order.
    this.loadItem(holder.basemapItem)
    this.applyItem(this.buildItem(holder.basemapItem))
}
