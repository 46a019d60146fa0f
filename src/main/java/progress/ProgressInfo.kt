package progress

/** Progress shown on the start screen: a message and how far along (0 to 100, null: unknown). */
data class ProgressInfo(val message: String?, val percent: Int? = null)
