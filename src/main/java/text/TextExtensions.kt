package text

/** This string, or null when it is empty or only blanks. */
fun String.nullIfBlank(): String? = ifBlank { null }
