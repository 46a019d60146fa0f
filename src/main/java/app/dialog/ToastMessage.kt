package app.dialog

/** A short message a view model asks its screen to show as a toast. */
data class ToastMessage(val message: String)
