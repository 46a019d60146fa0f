package app.map

import solvadex.fetchThumbnail
import app.dialog.host.Result
import com.esri.arcgisruntime.mapping.Item

// Load the item thumbnail.
internal suspend fun MapViewModel.loadThumbnail(item: Item) {
  val thumbnailResult = item.fetchThumbnail()
  // On a failed fetch nothing is set, so the item and the view model thumbnail stay unchanged.
  if (thumbnailResult is Result.Success) {
    // set the thumbnail data on the item
    item.setThumbnailData(thumbnailResult.value)
    // keep the first loaded thumbnail on the view model
    if (thumbnail == null) {
      thumbnail = thumbnailResult.value
    }
  }
}
