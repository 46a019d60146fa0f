/*
 * Builds the list for the share screen of the signed-in user, with share options first and then
 * groups. The list is published through items, and loading is true while the list is being built.
 * The init block starts one coroutine in viewModelScope. That coroutine fetches the portal user,
 * stores it in user and derives list entries from the user's privileges and groups. With no
 * signed-in user, nothing is launched and both LiveData keep their initial values.
 */
package markup

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.host.TitledItem
import app.session2.SessionManager
import com.esri.account.User
import com.esri.arcgisruntime.portal.PortalGroup
import com.esri.arcgisruntime.portal.PortalPrivilege
import com.esri.arcgisruntime.portal.PortalUser
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch

class SharePortalItemViewModel(application: Application, title: String) : AndroidViewModel(application) {
    @JvmField var user: PortalUser? = null
    val titleLiveData: MutableLiveData<String> = MutableLiveData(title)
    /**
     * The title depends on whether the signed-in portal is on premises; a null user gets the
     * online title.
     */
    val shareTitle = if (SessionManager.user?.onPremises == true) {
        resources.getString(R.string.share_to_arcgis_enterprise_menu_title)
    } else {
        resources.getString(R.string.share_to_arcgis_online_title)
    }
    @JvmField
    val items = MutableLiveData<List<Any>>()
    /**
     * This aliases items, so both names refer to one MutableLiveData.
     */
    val itemsLiveData: MutableLiveData<List<Any>> = items
    val loading = MutableLiveData(false)
    val loadingLiveData: MutableLiveData<Boolean> = loading

    val resources: Resources
        get() = getApplication<Application>().resources

    init {
        val user = SessionManager.user

        // Load the share options and groups of the signed-in user
        if (user != null) {
            // This is set with value before the coroutine starts, so observers see loading from
            // the first read.
            loadingLiveData.value = true
            viewModelScope.launch {
                // If loading the user fails, loading is cleared, the coroutine stops here and items is never set.
                val portalUser = fetchPortalUser(user) ?: run {
                    loading.postValue(false)
                    return@launch
                }
                this@SharePortalItemViewModel.user = portalUser

                // Build the list items
                val newItems = ArrayList<Any>()

                // Share options
                if (portalUser.privileges.any { it.type == PortalPrivilege.Type.SHARE_TO_ORG }) {
                    newItems.add(TitleItem(user.portal.portalInfo.organizationName))
                }
                if (portalUser.privileges.any { it.type == PortalPrivilege.Type.SHARE_TO_PUBLIC }) {
                    newItems.add(SubtitleItem(resources.getString(R.string.share_portal_item_public_title)))
                }
                if (newItems.isNotEmpty()) {
                    // The header is inserted at index 0 only when at least one share option was
                    // added; for example, org and public give the order header, org, public.
                    newItems.add(0, TitledItem(resources.getString(R.string.share_portal_item_share_with_header_title), false))
                }

                // Group items
                val groupItems = portalUser.groups
                    .orEmpty()
                    .filterNot { it.owner != portalUser.username && it.isViewOnly }
                    .sortedWith(PortalGroupTitleComparator(String.CASE_INSENSITIVE_ORDER))
                // Groups are kept when the user owns them or they are not view-only, then sorted
                // by title ignoring case; the groups header is added only if any remain.
                if (groupItems.isNotEmpty()) {
                    newItems.add(TitledItem(resources.getString(R.string.share_portal_item_groups_header_title), true))
                    newItems.addAll(groupItems.map { PortalGroupItem(it) })
                }

                items.postValue(newItems)
                loading.postValue(false)
            }
        }
    }

    /**
     * Returns the portal's current user with no further loading; a null result makes the init
     * coroutine stop early.
     */
    private suspend fun fetchPortalUser(user: User): PortalUser? {
        // The signed-in portal holds its loaded user; without one there is nothing to show.
        return user.portal.user
    }

    companion object {
        /** The portal user of [user], as the share screen loads it (fetchPortalUser). */
        @JvmStatic
        suspend fun loadPortalUser(viewModel: SharePortalItemViewModel, user: User): PortalUser? = viewModel.fetchPortalUser(user)
    }

    /**
     * Orders groups by title through the wrapped string comparator, which is case-insensitive
     * here.
     */
    private class PortalGroupTitleComparator(private val comparator: Comparator<String>) : Comparator<PortalGroup> {
        override fun compare(o1: PortalGroup, o2: PortalGroup): Int {
            return comparator.compare(o1.title, o2.title)
        }
    }
}
