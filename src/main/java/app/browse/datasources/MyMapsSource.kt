/*
 * Builds a portal query limited to items owned by the signed-in user, added in front of the shared
 * portal query.
 */
package app.browse.datasources

import app.session2.SessionManager

/**
 * The maps the signed-in user owns.
 */
class MyMapsSource(private val name: String) : QueryDataSource() {
    override fun getName() = name

    override val query: String
        get() {
            // With no signed-in user the getter returns an empty query.
            val username = SessionManager.user?.username ?: return ""
            return "owner:$username ${PortalDataSource.buildQuery()}"
        }
}
