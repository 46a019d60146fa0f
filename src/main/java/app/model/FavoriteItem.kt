package app.model

import solvadex.reverseGeocode
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.tasks.geocode.LocatorTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteItem {
    interface Listener {
        fun onAddressChanged(item: FavoriteItem)
        fun onItemRemoved(item: FavoriteItem)

        /** A tap on the item; screens that only list favorites ignore it. */
        fun onItemClicked(item: FavoriteItem?) {}
    }

    val name = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    @JvmField
    val location = MutableLiveData<Point>()
    val addressResult = MutableLiveData<String>()
    @JvmField
    val summary = MutableLiveData<String>()
    val graphic = Graphic()
    @JvmField
    var listener: Listener? = null

    /** The listener under the name the search screen gives it. */
    var favoriteLocator: Listener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The distance text under the name the search screen gives it. */
    val distance: MutableLiveData<String>
        get() = summary

    /** The formatted coordinates under the name the search screen gives them. */
    val notes: MutableLiveData<String>
        get() = addressResult

    var isSelected: Boolean
        get() = graphic.isSelected
        set(value) {
            graphic.isSelected = value
        }

    fun setPointFormatter(format: (Point) -> String) = applyGeocodedAddress(format)

    /** Looks up the address with the locator, when there is one. */
    suspend fun reverseGeocode(task: LocatorTask?) {
        if (task != null) updateAddress(task)
    }

    /**
     * A blank address counts as missing. A failed lookup posts "", so a later call tries again.
     */
    suspend fun updateAddress(task: LocatorTask) {
        if (!address.value.isNullOrBlank())
            return

        location.value?.let { point ->
            withContext(Dispatchers.IO) {
                // only an address with a leading comma gets it removed and is trimmed
                address.postValue(task.reverseGeocode(point)
                        ?.let { if (it.startsWith(",")) it.removePrefix(",").trim() else it }
                        ?: "")
            }
        }
    }

    /**
     * value is set directly, so this must be called on the main thread.
     */
    fun applyGeocodedAddress(geocode: (Point) -> String) {
        if (!addressResult.value.isNullOrBlank())
            return

        location.value?.let { point ->
            addressResult.value = geocode(point)
        }
    }

}
