package app.dialog.host

import androidx.lifecycle.MutableLiveData

/** The event helpers in the form some callers use: the live data first. */
object EventUtils {
    @JvmStatic
    fun <T> postEvent(liveData: MutableLiveData<Event<T>>, t: T) = liveData.postEvent(t)

    @JvmStatic
    fun triggerEvent(liveData: MutableLiveData<Event<Unit>>) = liveData.triggerEvent()
}
