package app.favorites

import app.map.MapUtils
import androidx.lifecycle.lifecycleScope
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment

/**
 * The coroutine execution for
 * @see FavoriteDetailsFragment.selectFavoriteItem
 *
 * @param fragment [FavoriteDetailsFragment]
 */
suspend fun selectFavoriteItem (fragment: FavoriteDetailsFragment) {

    // wait for the bottom sheet before zooming to the favorite
    fragment.bottomSheetHelper?.controller?.awaitExpanded()
    // The safe calls skip the wait when there is no helper or controller, and the zoom then runs
    // at once.
    fragment.sharedViewModel.zoomToFavorite(
        fragment.viewLifecycleOwner.lifecycleScope)
}
