package app.identify

import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult

/** The popups a layer identify found; its sublayers' results, at every depth, are its elements. */
class IdentifiableLayerResult(val result: IdentifyLayerResult) : IdentifyResult {
    override var popups: List<Popup> = result.popups ?: emptyList()

    override fun elements(): List<IdentifyElement> = result.sublayerResults.orEmpty().flatMap { sublayer ->
        val sublayerResult = IdentifiableLayerResult(sublayer)
        listOf(IdentifyElement(sublayer.layerContent?.name, sublayerResult)) + sublayerResult.elements()
    }
}
