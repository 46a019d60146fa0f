/*
 * A list-item view model for one map feature. On creation it posts a subtitle built from the
 * feature's geometry and the current user's unit settings. It also starts drawing a symbol swatch
 * from the feature's renderer. onBind loads the title and details through updateFeatureTitle.
 * onUnbind cancels that work and clears the binding, so the next onBind loads again.
 */
package soldania

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import solvadex.FeatureUtils
import app.geo.getSubtypeSublayer
import app.geo.getSymbolOrNull
import helpers.AppHelpers.createSwatchBitmap2
import app.dialog.host.BaseItemViewModel
import app.dialog.host.ChartData
import app.map.UnitFormatter
import app.session2.SessionManager
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.layers.FeatureLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import talririo.TalriRioManager
import talririo.TalriRioManagerCache
import popupui.updateFeatureTitle

class SoldaNiaFeatureItem(
  scope: CoroutineScope,
  application: Application,
  private val source: TalriRioManagerCache,
  val feature: ArcGISFeature,
  val onSelect: SelectFeatureAction
) : BaseItemViewModel(application, scope) {

  val title = MutableLiveData<CharSequence?>()
  /**
   * Refers to the same object as title, so writes through either name reach the same observers.
   */
  val titleLiveData = title

  val details = MutableLiveData<ChartData>()
  val detailsLiveData = details

  val symbolDrawable = MutableLiveData<Drawable>()
  val symbolDrawableLiveData = symbolDrawable

  private var displayName: String
  val subtitle = MutableLiveData<String>()
  val subtitleLiveData = subtitle

  private var binding: TalriRioManager? = null
  private var bindJob: Job? = null

  init {
    displayName = feature.featureTable?.displayName ?: feature.featureTable?.tableName ?: ""

    val geo = feature.geometry
    val geoSpatialRef = feature.geometry.spatialReference
    val user = SessionManager.currentUser()
    displayName =
      UnitFormatter.formatGeometryNoPoint(geo, geoSpatialRef, user?.userSettings,
        application
      )
    subtitle.postValue(displayName)

    // A renderer on the feature's subtype sublayer takes precedence over the renderer of its
    // feature layer.
    val r = (feature.getSubtypeSublayer()?.renderer
      ?: ((feature.featureTable.layer as? FeatureLayer)?.renderer))

    val symbol = r?.getSymbolOrNull(feature)
    symbol?.let {
      scope.launch {
        // The display density is passed as the swatch size, for example 2.0 on a 320 dpi screen.
        val swatchSize = application.resources.displayMetrics.density
        val swatch = it.createSwatchBitmap2(swatchSize)
        if (swatch != null) {
          symbolDrawable.value = BitmapDrawable(application.resources, swatch)
        }
      }
    }
  }

  // Items are equal when they show the same feature
  override fun equals(other: Any?): Boolean {
    // Null or any other type yields false.
    val o = other as? SoldaNiaFeatureItem
    return if (o != null) {
      FeatureUtils.isSameFeature(o.feature, feature)
    } else {
      false
    }
  }

  override fun onBind() {
    // A new load starts only while no binding is held, and a binding is held until onUnbind.
    if (binding == null) {
      bindJob = scope.launch {
        binding = updateFeatureTitle(context.resources, title, details, source, feature)
      }
    }
  }

  override fun onUnbind() {
    // Cancels both the launch and the manager's own loadJob, so no late result reaches title or
    // details.
    bindJob?.cancel()
    binding?.let {
      it.loadJob?.cancel()
      it.loadJob = null
    }
    binding = null
  }
}
