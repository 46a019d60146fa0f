package dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** What the popup host shares with its dialogs: whether the related records tab is the one shown. */
class DialogHostViewModel : ViewModel() {
    @JvmField
    val isRelated = MutableLiveData(false)

    /** Forgets the popup that was shown: back to its own tab. */
    fun clear() {
        isRelated.value = false
    }
}
