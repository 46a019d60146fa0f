package app.floors

/**
 * The font of a floor's label from whether it is the current floor, as a font resource id. The app
 * ships no font resources, so both states keep the label's own typeface (null: unchanged).
 */
class FloorFontMapper : (Boolean?) -> Int? {
    override fun invoke(isCurrentFloor: Boolean?): Int? = null
}
