package progress

/** A progress shown with a text; progress is null while unknown. */
data class TextProgressState(val text: String, val progress: Int? = null)
