package com.esri.fieldmaps

import auth.AuthMode
import com.esri.arcgisruntime.security.CredentialPersistence

/**
 * The app's OAuth client and how sign-in runs.
 */
class SetupParameters(
    @JvmField val clientId: String,
    @JvmField val redirectUri: String,
    @JvmField val authMode: AuthMode,
    @JvmField val credentialPersistence: CredentialPersistence,
    @JvmField val authStateStore: AuthStateStore
) {
    /** The stored authentication state, dropped at sign-out. */
    fun cache(): AuthStateStore = authStateStore
}
