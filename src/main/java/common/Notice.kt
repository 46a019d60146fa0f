package common

/** A short notice shown to the user. */
data class Notice(val message: String)
