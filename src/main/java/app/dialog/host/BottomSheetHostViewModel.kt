package app.dialog.host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state shared between the map screen and the bottom sheet it hosts: whether the
 * map's action bar may show, whether the sheet is expanded or may collapse, which sheet page to
 * toggle, and requests to collapse the sheet.
 */
class BottomSheetHostViewModel : ViewModel() {
    val actionsVisibleLiveData = MutableLiveData(true)
    val sheetExpandedLiveData = MutableLiveData(false)
    val collapseAllowedLiveData = MutableLiveData(true)

    /** A navigation destination id whose sheet page is to be toggled. */
    val sheetActionLiveData = MutableLiveData<Int>()

    val dismissEvents = MutableLiveData<Event<Unit>>()

    fun toggleSheetPage(destinationId: Int) {
        sheetActionLiveData.value = destinationId
    }

    fun dismissSheet() {
        dismissEvents.value = Event(Unit)
    }
}
