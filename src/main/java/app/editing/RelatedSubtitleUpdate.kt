/*
 * Recomputes the related-record subtitle. It gets the popup's manager from the current user's
 * cache and formats its title into a localized string, using an HTML placeholder when the title
 * has an error. The parsed HTML is then posted to the LiveData.
 */
package app.editing

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import app.map.applicationResources
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import popupui.PopupHistory

class RelatedSubtitleUpdate(
    private val viewModel: EditFeatureViewModel,
    private val subtitle: PopupHistory,
    private val application: Application,
    private val subtitleData: MutableLiveData<CharSequence>,
): suspend () -> Unit {

    override suspend fun invoke() {
        // Throws when there is no current user or that user has no cache.
        val pxMgc = requireNotNull(SessionManager.currentUser()?.talriRioManagerCache)
        val epr = pxMgc.getTalriRioManager(subtitle.popup)
        val title = if(epr.hasTitleError()) "<font color='#D90012'><b>--</b></font>"
            else epr.getTitle2(viewModel.applicationResources)
        val subtitleText = application.getString(R.string.related_to_format).format(title)
        // update the subtitle
        subtitleData.value = HtmlCompat.fromHtml(subtitleText, 0)
    } // end 'on_invoke'
} // end 'suspend_lambda'
