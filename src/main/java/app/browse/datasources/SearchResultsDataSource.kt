package app.browse.datasources

import app.session2.SessionManager

/**
 * The portal's maps that match the text typed in the list's search field, a page at a time. With
 * [organizationOnly] the search keeps to the signed-in user's organization; otherwise it also
 * covers public maps. Without search text it lists nothing.
 */
class SearchResultsDataSource(private val name: String, private val organizationOnly: Boolean) :
    OnDemandPagingPortalDataSource(), SearchableSource {
    private var searchString = ""

    override fun getName() = name

    override val query: String
        get() {
            if (searchString.isBlank()) return ""
            val scope = if (organizationOnly) SessionManager.user?.portal?.portalInfo?.organizationId?.let { " orgid:$it" } ?: "" else ""
            return "$searchString$scope ${PortalDataSource.buildQuery()}"
        }

    override fun setSearchString(searchString: String) {
        if (this.searchString == searchString) return
        this.searchString = searchString
        loadItems()
    }
}
