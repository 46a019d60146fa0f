/*
 * Returns the current user's portal after calling tryLoad on it. Throws IllegalStateException when
 * there is no user or portal.
 */
package app.basemaps

import solvadex.tryLoad
import app.session2.SessionManager
import com.esri.arcgisruntime.portal.Portal

internal suspend fun BasemapItemModel.`loadPortal`(): Portal {
    val user = SessionManager.`currentUser`()
    val portal = checkNotNull(user?.portal)

    portal.tryLoad()

    return portal
}
