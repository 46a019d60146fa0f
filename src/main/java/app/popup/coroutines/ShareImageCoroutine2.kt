/*
 * Gets the fragment's context on the calling thread, then runs the image share for the element on
 * the IO dispatcher.
 */
package app.popup.coroutines

import app.detail.ImagePopupElementItem
import com.esri.popupui.details.PopupMediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareImageCoroutine2(fragment: PopupMediaFragment, imagePopupElementItem: ImagePopupElementItem){

    val context = fragment.requireContext()
    withContext(Dispatchers.IO){
        ShareImageCoroutine(context, fragment, imagePopupElementItem)
    }

}
