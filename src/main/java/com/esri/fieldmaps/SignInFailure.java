package com.esri.fieldmaps;

import app.map.support.PortalDescriptor;

/**
 * A failed sign-in as the start screen shows it: the portal tried (null when none was reached, as
 * for a malformed URL) and why it failed.
 */
public final class SignInFailure {
    public final PortalDescriptor portal;
    public final Exception exception;

    public SignInFailure(PortalDescriptor portal, Exception exception) {
        this.portal = portal;
        this.exception = exception;
    }
}
