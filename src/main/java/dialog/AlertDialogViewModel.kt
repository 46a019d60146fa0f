package dialog

import androidx.lifecycle.ViewModel
import app.dialog.AlertDialogData

/** Keeps the data of an alert shown by a dialog fragment across configuration changes. */
class AlertDialogViewModel(@JvmField val data: AlertDialogData) : ViewModel()
