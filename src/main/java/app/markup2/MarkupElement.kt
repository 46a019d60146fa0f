package app.markup2

import android.content.res.Resources
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.symbology.Symbol
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/** One drawn piece of markup (a marker or a line) with its label, notes, color and graphic. */
abstract class MarkupElement(color: MarkupColor, title: String) {
    enum class TouchPhase { Begin, Changed, End }

    @JvmField
    val id: String = UUID.randomUUID().toString()

    val labelFlow = MutableStateFlow<String?>(title.ifEmpty { null })
    val notesFlow = MutableStateFlow<String?>(null)

    var color: MarkupColor = color
        set(value) {
            field = value
            refresh()
        }

    abstract val graphic: Graphic

    private val symbolState by lazy { MutableStateFlow(createSymbol()) }
    val symbolFlow: StateFlow<Symbol> get() = symbolState
    val symbol: Symbol get() = symbolState.value

    /** The label under the name the markup JSON gives it (its title). */
    val title: MutableStateFlow<String?> get() = labelFlow

    /** The notes under the name the markup JSON gives them (its label). */
    val label: MutableStateFlow<String?> get() = notesFlow

    /** The notes, as the markup JSON reader sets them. */
    var style: String?
        get() = notesFlow.value
        set(value) {
            notesFlow.value = value
        }

    fun setLabel(text: String?) {
        labelFlow.value = text
    }

    fun setNotes(text: String?) {
        notesFlow.value = text
    }

    /** The label, or the default title of the element's kind when the label is blank. */
    fun getDisplayTitle(resources: Resources): String =
        labelFlow.value?.takeIf { it.isNotBlank() } ?: resources.getString(defaultTitleRes())

    /** The notes, or the notes hint when there are none. */
    fun getNotesText(resources: Resources): String =
        notesFlow.value?.takeIf { it.isNotBlank() } ?: resources.getString(R.string.markup_element_notes_hint)

    protected abstract fun defaultTitleRes(): Int

    /** The graphics drawn for this element. */
    open fun getGraphics(): List<Graphic> = listOf(graphic)

    protected abstract fun createSymbol(): Symbol

    /** Rebuilds the symbol from the current color and style and puts it on the graphic. */
    open fun refresh() {
        val symbol = createSymbol()
        symbolState.value = symbol
        graphic.symbol = symbol
    }

    /** A drag of [graphic] reached [mapPoint]. */
    abstract fun handleTouch(graphic: Graphic, mapPoint: Point, phase: TouchPhase)
}
