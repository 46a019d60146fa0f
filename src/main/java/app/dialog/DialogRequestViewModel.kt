package app.dialog

import androidx.lifecycle.ViewModel

/** The state of a text prompt (DetailsFragment): its request, and the channel its answers go through. */
class DialogRequestViewModel(@JvmField val request: DialogRequest) : ViewModel() {

    /** Where the prompt's buttons send what the user did; each event goes on to the request. */
    class Events(private val request: DialogRequest) {
        fun send(event: DetailsEvent) {
            when (event) {
                is DetailsEvent.Input -> request.onResult(event.text)
                is DetailsEvent.Cancel -> request.cancel()
                else -> request.callback?.invoke(event)
            }
        }
    }

    class State(request: DialogRequest) {
        @JvmField
        val events = Events(request)
    }

    @JvmField
    val dialogState = State(request)
}
