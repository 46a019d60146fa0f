package com.esri.account

import com.esri.arcgisruntime.portal.PortalPrivilege
import kotlinx.serialization.Serializable

/**
 * A portal privilege of the signed-in user as the user's saved record keeps it: realm, role and
 * type, copied from the portal's PortalPrivilege so that it survives serialization.
 */
@Serializable
data class UserPortalPrivilege(
    val realm: PortalPrivilege.Realm,
    val role: PortalPrivilege.Role,
    val type: PortalPrivilege.Type
) {
    constructor(privilege: PortalPrivilege) : this(privilege.realm, privilege.role, privilege.type)
}
