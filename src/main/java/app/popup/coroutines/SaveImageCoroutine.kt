/*
 * Saves a popup image to the device once permission is granted, with the save running on the IO
 * dispatcher. It reports success with a short snackbar and failure with a message dialog.
 */
package app.popup.coroutines

import app.detail.ImagePopupElementItem
import app.ui.util.FragmentExtensions
import com.esri.fieldmaps.beta.R
import com.esri.popupui.details.PopupMediaFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveImageCoroutine(fragment: PopupMediaFragment, clickedElement: ImagePopupElementItem){
    // If requestPermission returns false, nothing is saved and no message is shown.
    if (fragment.requestPermission()){

        val context = fragment.requireContext()
        val saved= withContext(Dispatchers.IO){
            SaveToDeviceCoroutine(context, fragment, clickedElement)
        }
        if (saved){
            val message = fragment.requireContext().getString(R.string.save_image_snackbar_message)
            Snackbar.make(fragment.snackbarViewArea, message, Snackbar.LENGTH_SHORT)
                .show()
        }else{
            val title =fragment.context?.getString(R.string.save_image_failed_alert_title)
            val message =fragment.context?.getString(R.string.save_image_failed_alert_message)
            // When the fragment has no context, both strings are null and the dialog is skipped.
            if (title!=null && message!=null){
                FragmentExtensions.showMessageDialog(fragment, title, message, null, null)
            }
        }

    }
}
