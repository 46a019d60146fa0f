/*
 * Keeps the global OAuth setup in step with the signed-in user. Each value collected from
 * SessionManager.userFlow first clears all OAuth configurations. A non-null user then gets one
 * configuration, chosen by whether its portal URL is ArcGIS Online. A null user means signed out,
 * so certificates, cached credentials and the service cache are all dropped.
 */
package signin

import app.session2.SessionManager
import com.esri.arcgisruntime.security.AuthenticationManager
import kotlinx.coroutines.flow.collect
import app.utils.MapUtils.isArcGisOnline

class OAuthSetupCollector(private val service: com.esri.fieldmaps.SetupParameters) {

    suspend fun invokeSuspend() {
        SessionManager.userFlow.collect {
            AuthenticationManager.clearOAuthConfigurations()

            if (it != null) {
                AuthenticationManager.addOAuthConfiguration(
                        if (it.portalUrl.isArcGisOnline()) {
                            arcgisConfig()
                        } else {
                            portalConfig(it.portalVersion)
                        }
                )
            } else {
                //signed out: drop all stored authentication state
                AuthenticationManager.clearTrustedCertificates()
                AuthenticationManager.clearOAuthConfigurations()
                // Revocation is only started here; the service cache is cleared without waiting
                // for it to finish.
                AuthenticationManager.CredentialCache.removeAndRevokeAllCredentialsAsync()
                service.cache().clear()
            }
        }
    }
}
