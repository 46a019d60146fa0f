/*
 * Holds the state for one favorite's detail view and moves the map to that favorite.
 * zoomToFavorite first either raises the map's outside-extent event or zooms to the graphic, then
 * clears any selection and pins the graphic. copyDataEvent and copyDataEvents are the same
 * LiveData object.
 */
package app.favorites

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import solvadex.RendererFactory.showSelectionPin
import app.dialog.host.Event
import app.dialog.host.triggerEvent
import app.map.NavigationMode
import app.model.FavoriteItem
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.MainViewModel

class FavoriteDetailsViewModel(
    application: Application,
    val favoriteItem: FavoriteItem,
    val mapFragment: MainViewModel,
    val smartZoom: Boolean) : AndroidViewModel(application) {

    val isBusy = MutableLiveData(false)
    data class CopyData(val title: String, val data: String)
    val copyDataEvents = MutableLiveData<Event<CopyData?>>()
    val copyDataEvent = copyDataEvents

    suspend fun zoomToFavorite(scope: LifecycleCoroutineScope) {

        val graphic = favoriteItem.graphic
        (graphic.geometry as Point).apply {
            if (!mapFragment.isWithinExtent(this))
                mapFragment.outsideExtentLiveData.triggerEvent()
            else
                mapFragment.zoomToGeoElement(graphic,
                    if (smartZoom) NavigationMode.SmartZoom else NavigationMode.PanTo)
        }

        // clear any previous selections
        mapFragment.clearSelection()

        // The pin is shown even when the point lies outside the extent. requireNotNull throws if
        // mapView2 is null, but only after the extent check and clearSelection have already run.
        graphic.showSelectionPin(
            getApplication<Application>().applicationContext,
            scope,
            requireNotNull(mapFragment.mapView2)
        )
    }

}
