@file:JvmName("PopupResultLoaders")

package app.identify.results

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import app.geo.getSymbolOrNull
import app.session2.SessionManager
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.layers.FeatureLayer
import helpers.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popupui.updateFeatureTitle

/**
 * The row's popup title: a feature's title comes from its expression manager (the step indicator
 * shows in attributes while expressions load); any other element shows the popup's own title.
 */
suspend fun loadPopupSummary(viewModel: PopupResultViewModel, resources: Resources) {
    val feature = viewModel.popup.geoElement as? ArcGISFeature
    val cache = SessionManager.currentUser()?.talriRioManagerCache
    if (feature != null && cache != null) {
        updateFeatureTitle(resources, viewModel.mutableDetails, viewModel.mutableAttributes, cache, feature)
    } else {
        withContext(Dispatchers.Main) { viewModel.mutableDetails.value = viewModel.popup.title }
    }
}

/** The row's icon: the swatch of the symbol the feature's layer draws it with, when there is one. */
suspend fun loadPopupIcon(viewModel: PopupResultViewModel, resources: Resources) {
    val feature = viewModel.popup.geoElement as? ArcGISFeature ?: return
    val renderer = (feature.featureTable?.layer as? FeatureLayer)?.renderer ?: return
    val symbol = renderer.getSymbolOrNull(feature) ?: return
    val bitmap = with(AppHelpers) { symbol.createSwatchBitmap2(resources.displayMetrics.density) } ?: return
    withContext(Dispatchers.Main) { viewModel.mutableIcon.value = BitmapDrawable(resources, bitmap) }
}
