package measure

/** A measured length or area with its unit's abbreviation. */
data class MeasureResult(val value: Double, val unit: String)
