package alerts

/** An alert shown on the map screen. */
data class Alert(val title: String, val message: String)
