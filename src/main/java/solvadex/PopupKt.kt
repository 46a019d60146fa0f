package solvadex

import android.content.res.Resources
import android.graphics.Bitmap
import app.dialog.host.Result
import app.geo.getSymbolOrNull
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISSublayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.CancellationException

/**
 * Returns null when there is no popup symbol and the geo element is not an ArcGISFeature, no layer
 * is found, the layer type gives no renderer, or the renderer has no symbol for it.
 */
suspend fun loadSymbolBitmap(popup: Popup, iconSize: Float, sublayerMap: Map<FeatureTable, ArcGISSublayer>): Bitmap? {
	val symbolBitmap = if (
		popup.symbol != null
	) {
		createSwatchBitmap(popup.symbol!!, iconSize)
	} else {
		// without a popup symbol, take the symbol from the renderer of the feature's layer or sublayer
		val sourceFeature = popup.geoElement as? ArcGISFeature ?: return null
		// The table's own layer is used when set; findLayer with sublayerMap is only consulted
		// when the table reports no layer.
		val layerOrNull = sourceFeature.featureTable.layer ?: findLayer(sourceFeature, sublayerMap)
		val renderer = when (val layer = layerOrNull ?: return null) {
			is FeatureLayer -> layer.renderer
			is ArcGISMapImageLayer -> findSublayer(sourceFeature, layer.subLayerContents)?.renderer
			is ArcGISTiledLayer -> findTiledSublayer(sourceFeature, layer.subLayerContents)?.renderer
			is ArcGISSublayer -> layer.renderer
			else -> null
		} ?: return null
		renderer.getSymbolOrNull(sourceFeature)?.let { createSwatchBitmap(it, iconSize) }
	}
	return symbolBitmap
}

suspend fun evaluateExpressions(popup: Popup): Result<List<PopupExpressionEvaluation>, Exception> {
	return try {
		Result.Success(popup.evaluateExpressionsAsync().await())
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Result.Failure(e)
	}
}

fun Popup.getPopupTitle(resources: Resources): String {
	// A title that is empty after trimming and stripping counts as missing, so the fallbacks below
	// run.
	var title = this.title?.trim()?.stripHtml()?.takeIf { it.isNotEmpty() }
	if (title != null) return title
	val feature = geoElement as? Feature ?: return resources.getString(R.string.geoElementTitle_existing_feature_default)

	// without a popupDefinition title, fall back to the display field's formatted value
	title = popupDefinition.title.trim()
	// The display field value is only tried when the definition title is blank; otherwise a
	// non-blank definition title skips straight to the generic defaults.
	if (title.isBlank()) {
		val displayPopupField = getDisplayPopupField()
		title = displayPopupField?.let { getFormattedValue(it) }?.trim()?.stripHtml()?.takeIf { it.isNotEmpty() }
		if (title != null) return@getPopupTitle title
	}

	// No original feature means the new-feature default; any original feature means the
	// existing-feature default.
	return when (getOriginalFeature(feature)) {
		null -> resources.getString(R.string.geoElementTitle_new_feature_default)
		else -> resources.getString(R.string.geoElementTitle_existing_feature_default)
	}
}

fun Popup.getDisplayPopupField(): PopupField? {
	val feature = geoElement as? Feature ?: return null
	val displayFieldName: String = (feature.featureTable as? ArcGISFeatureTable)?.layerInfo?.displayFieldName ?: return null
	return popupDefinition?.fields?.find { it.fieldName == displayFieldName }
}

/** The popup's display field, for callers that pass the popup (same as [Popup.getDisplayPopupField]). */
@JvmName("getDisplayPopupFieldOf")
fun getDisplayPopupField(popup: Popup): PopupField? = popup.getDisplayPopupField()

/**
 * Entities are decoded before tags are removed, so "A<br>B &amp; <i>C</i>" becomes "A\nB & C", and
 * "&lt;b&gt;x" ends as "x".
 */
fun String.stripHtml(): String {
	return this.replace( /*oldValue =*/ "<br>", /*newValue =*/ "\n", /*ignoreCase =*/ true)
		.replace( /*oldValue =*/ "&amp;", /*newValue =*/ "&", /*ignoreCase =*/ true)
		.replace( /*oldValue =*/ "&lt;", /*newValue =*/ "<", /*ignoreCase =*/ true)
		.replace( /*oldValue =*/ "&gt;", /*newValue =*/ ">", /*ignoreCase =*/ true)
		.replace(Regex("<[^>]+>"), "")
}

/** The symbol image of this popup's element (the same as loadSymbolBitmap(popup, ...)). */
@JvmName("loadPopupSymbolBitmap")
suspend fun Popup.loadSymbolBitmap(iconSize: Float, sublayerMap: Map<FeatureTable, ArcGISSublayer>): Bitmap? =
	loadSymbolBitmap(this, iconSize, sublayerMap)
