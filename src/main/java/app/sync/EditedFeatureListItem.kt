/*
 * Builds the observable row state for one locally edited feature in a sync list: a title, a
 * step-indicator status, a symbol swatch and a relative-time subtitle. The subtitle is computed on
 * construction, while the title and swatch are computed once, on the first onBind, in two parallel
 * coroutines. Each result is posted to LiveData on the main thread.
 */
package app.sync

import android.app.Application
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import solvadex.FeatureUtils
import helpers.AppHelpers
import app.dialog.host.BaseItemViewModel
import app.dialog.host.ChartData
import app.geo.getSymbolOrNull
import app.map.MapUtils
import app.session2.SessionManager
import app.ui.util.CalendarUtilsKt
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talririo.TalriRioManager
import popupui.PopupStepIndicator
import java.util.GregorianCalendar

class EditedFeatureListItem(
    application: Application,
    scope: CoroutineScope,
    @JvmField
    val feature: Feature,
    callbacks: SyncViewModel,
    val isSyncing: LiveData<Boolean>,
    val isDeleted: Boolean,
    val isEnabled: Boolean,
) : BaseItemViewModel(application, scope) {

    @JvmField val callbacks: ItemCallback = callbacks
    /**
     * Stays true after the first onBind, so later binds of the same item never relaunch the title
     * or swatch work.
     */
    private var isBound = false

    private val title = MutableLiveData<CharSequence>()
    val titleLive: LiveData<CharSequence> = title
    private val status = MutableLiveData<ChartData?>()
    val statusLive: LiveData<ChartData?> = status
    /**
     * Pairs the feature with its popup definition; updateTitle passes it to the user's manager
     * cache to get the title manager.
     */
    internal val popup = Popup(feature, FeatureUtils.getPopupDefinition(feature))

    private val subtitle = MutableLiveData<String?>()
    val subtitleLive: LiveData<String?> = subtitle

    private val swatch = MutableLiveData<BitmapDrawable?>()
    val swatchLive: LiveData<BitmapDrawable?> = swatch

    /**
     * Holds the millis of the last edit or deletion, as set by updateSubtitle; it is 0 when no
     * date is known.
     */
    var editTime = 0L

    init {
        // Sets subtitle.value directly, so the item must be constructed on the main thread.
        updateSubtitle()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is EditedFeatureListItem) {
            // Equality is by feature identity and hashCode is by object id; both must stay
            // consistent for list diffing and hashed collections.
            FeatureUtils.isSameFeature(other.feature, feature)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return FeatureUtils.getObjectIdOrNull(feature).hashCode()
    }

    override fun onBind() {
        if (isBound) return
        isBound = true
        // The two child launches run independently, so a slow expression load does not delay the
        // swatch.
        scope.launch {
            launch {
                updateTitle()
            }
            launch {
                generateSymbolImage()
            }
        }
    }

    /**
     * Returns without a title when no user is signed in. A manager that can already show its title
     * sets it at once. Otherwise the default steps appear in status while expressions load, then
     * status is cleared and the title is set.
     */
    private suspend fun updateTitle() = withContext(Dispatchers.Default) {
        val currentUser = SessionManager.currentUser() ?: return@withContext
        val manager = currentUser.talriRioManagerCache.getTalriRioManager(popup)

        if (manager.shouldDisplayTitle()) {
            // Ready to update title
            withContext(Dispatchers.Main) { title.value = buildTitle(manager) }
            return@withContext
        }

        // Display placeholder until expressions are ready
        withContext(Dispatchers.Main) { status.value = PopupStepIndicator.getDefaultSteps() }

        manager.loadExpressions()

        withContext(Dispatchers.Main) {
            status.value = null
            title.value = buildTitle(manager)
        }
    }

    private suspend fun generateSymbolImage() = withContext(Dispatchers.Default) {
        var symbolDrawable: BitmapDrawable? = null
        val table = feature.featureTable
        // A null table passes this check but yields no layer, so no swatch is set. Only a table
        // without geometry takes the related-items icon branch.
        if (table == null || table.hasGeometry()) {
            val layer = table?.layer as? FeatureLayer
            if (layer != null) {
                val renderer = layer.renderer
                val symbol = renderer.getSymbolOrNull(feature)
                symbol?.let {
                    symbolDrawable = withContext(Dispatchers.Default) {
                        return@withContext BitmapDrawable(context.resources, with(AppHelpers) { symbol.createSwatchBitmap(context) })
                    }
                }
            }
        } else {
            // Table without geometry
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_related)
            icon?.let {
                icon.setTint(ContextCompat.getColor(context, R.color.color_icon_medium_emphasis))
                DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN)
                // The icon is tinted with SRC_IN before it is rasterised, so the bitmap keeps the
                // medium-emphasis colour.
                symbolDrawable = BitmapDrawable(context.resources, with(MapUtils) { icon.toBitmap() })
            }
        }

        // Check if we generated an image to show
        if (symbolDrawable == null) return@withContext

        // The swatch LiveData is only written when a drawable was produced; otherwise it keeps its
        // prior value.
        withContext(Dispatchers.Main) {
            symbolDrawable?.let {
                swatch.value = it
            }
        }
    }

    private fun buildTitle(manager: TalriRioManager): CharSequence {
        return if (manager.hasTitleError()) {
            // A title error shows the manager's error-dash HTML instead of the title text.
            TalriRioManager.getErrorDashHtml()
        } else {
            manager.getTitle2(context.resources)
        }
    }

    fun updateSubtitle() {
        val lastEditedCalendar = if (isDeleted) {
            // Deleted features use the recorded deletion time
            SessionManager.currentUser()?.userSettings?.deletedTimeMap?.get(FeatureUtils.getObjectId(feature).toString())?.let {
                GregorianCalendar().apply { timeInMillis = it }
            }
        } else {
            FeatureUtils.getLastEditedCalendar(feature)
        }

        editTime = lastEditedCalendar?.timeInMillis ?: 0L
        var dateString = lastEditedCalendar?.let {
            getRelativeTime(it, context.resources, false)
        } ?: ""

        if (isDeleted) {
            // Deleted rows wrap the date in the deleted string resource, even when that date is
            // empty.
            dateString = context.getString(R.string.edited_item_deleted, dateString)
        }
        subtitle.value = dateString
    }

    interface ItemCallback {
        fun onItemSelected(item: EditedFeatureListItem)
    }

}
