package app.dialog

/** A message to show in a snackbar. */
data class SnackbarData(val message: String)
