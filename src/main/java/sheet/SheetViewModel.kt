package sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search2.ActionSheetItem

/**
 * The action sheet under a popup (activity-scoped): the actions it lists and whether the action
 * item of the popup's list is scrolled out of view (the sheet then shows the actions).
 */
class SheetViewModel : ViewModel() {
    @JvmField
    val itemOffscreen = MutableLiveData(false)

    @JvmField
    val sheetItems = MutableLiveData<List<ActionSheetItem>>(emptyList())

    fun clearState() {
        sheetItems.value = emptyList()
        itemOffscreen.value = false
    }
}
