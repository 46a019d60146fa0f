package signin

import app.map.support.PortalDescriptor

/**
 * How a portal is to be loaded: Direct (ArcGIS Online, no version lookup) or Versioned, with the
 * version its sharing/rest endpoint reported (null when the lookup failed).
 */
sealed class PortalRequest(val descriptor: PortalDescriptor) {
    class Direct(descriptor: PortalDescriptor) : PortalRequest(descriptor)

    class Versioned(descriptor: PortalDescriptor, val version: String?) : PortalRequest(descriptor)
}
