package com.esri.fieldmaps

import app.map.support.HandlerResult
import app.map.support.PortalDescriptor
import com.esri.arcgisruntime.portal.Portal

 suspend fun StartViewModel.signInAsGuest() {
    val portal = Portal("https://www.arcgis.com", false)
    completePortalSignIn(portal, true, PortalDescriptor.DescriptorSource.Guest.INSTANCE)
    // Resumed once and then cleared, so a pending continuation is never resumed twice.
    authContinuation?.resume(HandlerResult.CONTINUE)
    authContinuation = null
}
