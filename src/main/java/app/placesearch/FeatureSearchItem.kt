/*
 * Wraps one feature search result as a view model for a search-list row. Construction builds a
 * Popup for the feature and fills the subtitle from a shared cache of formatted geometry text,
 * formatting and caching it on a miss. The title is produced on the first onBind. It runs on a
 * background dispatcher through the signed-in user's manager cache, and when the title can't be
 * shown at once, progress steps appear in sections until the expressions load. Equality and
 * hashing use only the feature, so two items for the same feature compare equal.
 */
package app.placesearch

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.dialog.host.BaseItemViewModel
import app.dialog.host.ChartData
import app.location.LocationSample
import app.map.MapUtils
import app.map.UnitFormatter
import app.search.FeatureSearchResult
import app.session2.SessionManager
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talririo.TalriRioManager
import popupui.PopupStepIndicator

class FeatureSearchItem(
    application: Application,
    scope: CoroutineScope,
    var listener: SearchListItem.SearchListItemListener?,
    @JvmField
    val searchResult: FeatureSearchResult,
    location: MutableLiveData<LocationSample?>,
    subtitleCache: LruCache<Geometry, String>,
    mapViewSpatialReference: SpatialReference?
) : BaseItemViewModel(application, scope), SearchListItem {

    /**
     * The same object as the constructor's location, exposed read-only.
     */
    @JvmField
    val location: LiveData<LocationSample?> = location

    private val _subtitle = MutableLiveData<String?>(null)
    override val subtitle: LiveData<String?> = _subtitle

    /**
     * coordinateText goes through this lazy value, so it returns the very same LiveData as
     * subtitle.
     */
    private val subtitleValue = lazy {
        subtitle
    }

    override val coordinateText: LiveData<String?>
        get() = subtitleValue.value

    /**
     * The liveData builder starts only when the icon gets an active observer, so thumbnails are
     * built just for rows that are watched.
     */
    override val icon: LiveData<Drawable?> = liveData {
        emit(searchResult.createListItemThumbnail(context.resources, scope))
    }

    private val _title = MutableLiveData<CharSequence?>()
    override val title: LiveData<CharSequence?> = _title

    private val _status = MutableLiveData<ChartData?>()
    private val status: LiveData<ChartData?> = _status

    /**
     * Holds progress steps only while onBind waits for expressions to load, and is set back to
     * null before the title appears.
     */
    override val sections: LiveData<ChartData?>
        get() = status

    /**
     * Assigned in init, so it is non-null after construction; onBind still returns early if it is
     * null.
     */
    var popup: Popup?
    private var bindingStarted = false

    /**
     * requireNotNull throws if no user is signed in, so an item can't be built without a session.
     */
    init {
        val user = requireNotNull(SessionManager.currentUser())
        val userSettings = user.userSettings

        val feature = searchResult.feature
        val layer = feature.featureTable.layer
        val fl = layer as? FeatureLayer
        // The layer's popup definition wins. The table's is used when the layer isn't a
        // FeatureLayer or has none.
        val popupDefinition: PopupDefinition? =
            fl?.popupDefinition ?: feature.featureTable?.popupDefinition
        this.popup = Popup(feature, popupDefinition)

        // With no geometry on the graphic, the subtitle stays null.
        val mapPoint = searchResult.graphic.geometry
        if (mapPoint != null) {
            // The cache is keyed by Geometry, so a hit needs a geometry equal to one stored by an
            // earlier item.
            val sub = subtitleCache.get(mapPoint)
            if (sub != null) {
                _subtitle.value = sub
            } else {
                val newSub = UnitFormatter.formatGeometryNoPoint(
                    mapPoint,
                    mapViewSpatialReference,
                    userSettings,
                    application
                )
                _subtitle.value = newSub
                // Stored so that later items with an equal geometry skip formatting.
                subtitleCache.put(mapPoint, newSub)
            }
        }
    }

    override fun onClick() {
        listener?.onItemSelected(this)
    }

    override fun onBind() {
        // The flag is set only after every early return, so a bind with no popup or no user can
        // retry later, and a successful start runs once however often the row is rebound.
        if (bindingStarted) return
        val popup = popup ?: return
        val user = SessionManager.currentUser() ?: return
        val popupManagerCache = user.talriRioManagerCache
        bindingStarted = true

        // Work runs on Default, and each LiveData write switches to Main because setValue must run
        // on the main thread.
        scope.launch(Dispatchers.Default) {
            val talriRioManager = popupManagerCache.getTalriRioManager(popup)
            if (talriRioManager.shouldDisplayTitle()) {
                withContext(Dispatchers.Main) {
                    _title.value = describeResult(talriRioManager)
                }
            } else {
                // Show progress while the expressions are evaluated, then the title.
                withContext(Dispatchers.Main) {
                    _status.value = PopupStepIndicator.getDefaultSteps()
                }

                // Suspends between the two main-thread updates, so the progress steps stay visible
                // for as long as loading takes.
                talriRioManager.loadExpressions()

                withContext(Dispatchers.Main) {
                    _status.value = null
                    _title.value = describeResult(talriRioManager)
                }
            }
        }
    }

    /**
     * Gives the error dash HTML when the title failed, and the manager's title otherwise.
     */
    private fun describeResult(talriRioManager: TalriRioManager): CharSequence {
        if (talriRioManager.hasTitleError()) {
            return TalriRioManager.getErrorDashHtml()
        }
        return talriRioManager.getTitle2(context.resources)
    }

    /**
     * Compares only the wrapped features, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        val otherItem = other as? FeatureSearchItem
        if (otherItem != null) {
            return otherItem.searchResult.feature == this.searchResult.feature
        }
        return false
    }

    override fun hashCode(): Int {
        return searchResult.feature.hashCode()
    }
}
