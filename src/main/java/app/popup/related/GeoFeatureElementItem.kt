/*
 * Backs one row in a list of related records and shows a feature's label, title, status and symbol
 * thumbnail. The constructor works out the label and starts drawing the thumbnail. Binding starts
 * the title and status load through updateFeatureTitle and keeps its result. Unbinding cancels
 * that load, so the next bind loads again. Two items count as equal when they refer to the same
 * feature.
 */
package app.popup.related

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import helpers.AppHelpers
import solvadex.FeatureUtils
import app.dialog.host.BaseItemViewModel
import app.dialog.host.ChartData
import app.geo.getSymbolOrNull
import app.map.UnitFormatter
import app.session2.SessionManager
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import talririo.TalriRioManager
import talririo.TalriRioManagerCache
import popupui.updateFeatureTitle

class GeoFeatureElementItem(
    scope: CoroutineScope,
    context: Application,
    val source: TalriRioManagerCache,
    @JvmField
    val feature: ArcGISFeature,
    val listener: () -> Unit
) : BaseItemViewModel(context, scope), LayoutIdProvider {

    val title = MutableLiveData<CharSequence?>()
    val status = MutableLiveData<ChartData>()
    val thumbnail = MutableLiveData<Drawable?>()
    private var binding: TalriRioManager? = null

    val subtitle = MutableLiveData<String>()

    /**
     * Starts as the table's display name, then its table name, then an empty string; init replaces
     * it when the table's layer is a FeatureLayer.
     */
    var label = feature.featureTable?.displayName
        ?: feature.featureTable?.tableName
        ?: ""

    init {
        val layer = feature.featureTable?.layer as? FeatureLayer

        val renderer = if (layer != null) {
            val geo = feature.geometry
            val unit = SessionManager.currentUser()?.userSettings
            // The formatted geometry text replaces the table-name label; unit settings are null
            // when there is no current user.
            label = UnitFormatter.formatGeometryNoPoint(geo, feature.geometry?.spatialReference, unit, context)

            layer.renderer
        } else {
            null
        }

        if (renderer != null) {
            renderer.getSymbolOrNull(feature)?.let {
                scope.launch {
                    val density = context.resources.displayMetrics.density
                    // If no swatch bitmap can be made, the coroutine ends and thumbnail keeps its
                    // null value.
                    val bitmap = with(AppHelpers) { it.createSwatchBitmap2(density) } ?: return@launch
                    thumbnail.value = BitmapDrawable(context.resources, bitmap)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.related_geoelement_item

    override fun onBind() {
        // A held binding means a load has already run; onUnbind clears it so that a later bind
        // loads again.
        if (binding != null) return

        scope.launch {
            val resource = context.resources
            binding = updateFeatureTitle(resource, title, status, source, feature)
        }
    }

    override fun onUnbind() {
        // Cancels a title load that is still running and drops the binding, so the next onBind
        // starts fresh.
        binding?.loadJob?.cancel()
        binding?.loadJob = null
        binding = null
    }

    override fun equals(other: Any?): Boolean {
        // Any other type, or null, gives false; otherwise FeatureUtils.isSameFeature decides.
        return (other as? GeoFeatureElementItem)?.let {
            FeatureUtils.isSameFeature(other.feature, feature)
        } == true
    }
}
