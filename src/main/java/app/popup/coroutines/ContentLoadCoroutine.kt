/*
 * Loads expressions into the manager, clears the loading flag, then publishes the manager's custom
 * HTML as the popup description.
 */
package app.popup.coroutines

import androidx.lifecycle.MutableLiveData
import talririo.TalriRioManager
import popupui.loadExpressionManager

suspend fun ContentLoadCoroutine(manager: TalriRioManager,popupDataLoading: MutableLiveData<Boolean>,popupDescriptionLiveData: MutableLiveData<String>){
    loadExpressionManager(manager)
    popupDataLoading.value=false

    val htmlString = manager.getCustomHtml()
    popupDescriptionLiveData.value=htmlString

}
