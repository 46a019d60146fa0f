package app.tracks

import android.content.Context
import app.identify.IdentifyResult
import app.tracking2.TrackPoint
import com.esri.arcgisruntime.UnitSystem
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupDefinition

/**
 * A tap on the tracks layer: one popup on a graphic that carries the values of the track point
 * nearest the tap and the flag ("isTrackPointResult") the popup screens look for. The point and
 * the unit system stay with the result for showing its values.
 */
class TrackIdentifyResult(
    val context: Context,
    val graphic: Graphic,
    val trackPoint: TrackPoint,
    val layerResult: IdentifyLayerResult,
    val unitSystem: UnitSystem,
) : IdentifyResult {
    override val popups: List<Popup>

    init {
        graphic.attributes.putAll(trackPoint.attributes)
        graphic.attributes["isTrackPointResult"] = true
        popups = listOf(Popup(graphic, PopupDefinition()))
    }
}
