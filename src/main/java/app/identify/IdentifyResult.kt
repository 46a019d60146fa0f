package app.identify

import com.esri.arcgisruntime.mapping.popup.Popup

/**
 * The popups one identify found, and the results of its sublayers as elements.
 */
interface IdentifyResult {
    val popups: List<Popup>

    fun elements(): List<IdentifyElement>? = null

    fun count(): Int = popups.size

    fun isEmpty(): Boolean = popups.isEmpty()
}

/** The result of one sublayer, under its name. */
class IdentifyElement(val name: String?, val result: IdentifyResult)
