package util

import androidx.lifecycle.MutableLiveData
import app.dialog.host.Event
import app.dialog.host.ShowErrorAlert

/** A message shown in a snackbar. */
data class SnackbarMessage(val text: String)

/** An alert with a title and a message. */
data class AlertMessage(val title: String, val message: String)

/** Posts a new event with no content. */
fun MutableLiveData<Event<Unit>>.fire() {
    postValue(Event(Unit))
}

/** Posts the alert as an error alert event. */
fun MutableLiveData<Event<ShowErrorAlert>>.send(message: AlertMessage) {
    postValue(Event(ShowErrorAlert(message.title, message.message)))
}
