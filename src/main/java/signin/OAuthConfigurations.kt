package signin

import auth.OAuthHandler
import com.esri.arcgisruntime.security.OAuthConfiguration

/** OAuth configuration for ArcGIS Online with the app's client id and redirect URI. */
fun arcgisConfig(): OAuthConfiguration = OAuthConfigurations.defaultConfiguration()

/**
 * OAuth configuration for an ArcGIS Enterprise portal; the version is not needed for the
 * configuration itself, which names no portal URL (the portal being signed in to is used).
 */
fun portalConfig(version: String?): OAuthConfiguration = OAuthConfigurations.forVersion(version)

object OAuthConfigurations {
    private const val ARCGIS_ONLINE = "https://www.arcgis.com"

    fun defaultConfiguration(): OAuthConfiguration {
        val setup = requireNotNull(OAuthHandler.configuration)
        return OAuthConfiguration(ARCGIS_ONLINE, setup.clientId, setup.redirectUri)
    }

    fun forVersion(version: String?): OAuthConfiguration {
        val setup = requireNotNull(OAuthHandler.configuration)
        return OAuthConfiguration(null, setup.clientId, setup.redirectUri)
    }
}
