package portal

import com.esri.arcgisruntime.portal.PortalGroup

/** True when the user is in no group at all. */
fun isGroupListEmpty(groups: List<PortalGroup>?): Boolean = groups.isNullOrEmpty()
