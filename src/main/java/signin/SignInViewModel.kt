/*
 * Drives sign-in to an ArcGIS portal. connect resets global authentication state, then either
 * loads an ArcGIS Online portal directly or first fetches the portal's version and access level
 * from its REST endpoint. loadPortal calls the open hooks in a fixed order: onBeforeLoad,
 * isPortalAllowed, then, after a successful load, validatePortal followed by didAuthenticatePortal
 * or onPortalError. Subclasses override these hooks to handle the outcome. portalJob holds the
 * coroutine in flight, so that a new connect can cancel it.
 */
package signin

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.host.Result
import app.map.support.PortalDescriptor
import app.session2.SessionManager
import app.util.AppUtils
import solvadex.fetchPortalVersion
import solvadex.tryLoad
import com.esri.arcgisruntime.io.RequestConfiguration
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationManager
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.equalUris
import app.utils.MapUtils.ensureHttps
import app.utils.MapUtils.isArcGisOnline

open class SignInViewModel(app: Application) : AndroidViewModel(app) {

    private val entitledForAdHoc = MutableLiveData(false)
    /**
     * Holds the running version lookup or portal load; loadPortal sets it to null again once its
     * callbacks have run.
     */
    private var portalJob: Job? = null

    open fun connect(
        portalDescriptor: PortalDescriptor,
        saveRecent: Boolean
    ) {
        //cancel current portal load job
        portalJob?.cancel()
        //clear prior sign in setup
        AuthenticationManager.clearOAuthConfigurations()
        // Clearing before every attempt stops credentials or certificates from an earlier portal
        // being offered to the new one.
        AuthenticationManager.clearTrustedCertificates()
        AuthenticationManager.CredentialCache.clear()

        // The https form is only used for the Online check; the descriptor is passed on with its
        // URL as given.
        val url = portalDescriptor.url.ensureHttps()

        if (url.isArcGisOnline()) {
            // ArcGIS Online skips the version lookup, and saveRecent is forced to false, so this
            // path never records a recent URI.
            loadPortal(PortalRequest.Direct(portalDescriptor), false)
        } else {
            //find the portal version first
            portalJob = AppUtils.getViewModelScope(this).launch {
                val uri = Uri.parse(portalDescriptor.url).buildUpon()
                // Anonymous access asks portals/self, so a base of host/portal becomes
                // host/portal/sharing/rest/portals/self; a login-required portal asks sharing/rest
                // instead.
                val selfUrl = if(!portalDescriptor.isLoginRequired) {
                    uri.appendEncodedPath("sharing/rest/portals/self").build()
                } else {
                    uri.appendEncodedPath("sharing/rest").build()
                }.toString()
                val res = withContext(Dispatchers.IO) { selfUrl.fetchPortalVersion() }
                if(res is Result.Success) {
                    //don't allow access to private even versioned portals
                    if (res.value?.access?.lowercase() == "private" && !portalDescriptor.isLoginRequired) {
                        onPortalError(portalDescriptor, SignInException.CacheErrorWrapper)
                    } else {
                        //attempt to sign in using the sharing/rest/portals/self version
                        loadPortal(PortalRequest.Versioned(portalDescriptor, res.value?.version), saveRecent)
                    }
                } else if(res is Result.Failure) {
                    // An unknown host ends the attempt; any other failure still tries loading,
                    // with no known version.
                    if(res.exception is UnknownHostException){
                        onPortalError(portalDescriptor, SignInException.ErrorResult(portalDescriptor, res.exception))
                    } else
                    loadPortal(PortalRequest.Versioned(portalDescriptor, null), saveRecent)
                }
            }
        }
    }

    /**
     * Called only after the load and validatePortal both succeed; it does nothing by default.
     */
    open fun didAuthenticatePortal(portal: Portal, descriptor: PortalDescriptor){}

    open fun onPortalError(portalDescriptor: PortalDescriptor, e: Exception?) {}

    /**
     * Runs before the allow check, so it is called even for requests that are then refused.
     */
    open fun onBeforeLoad(request: PortalRequest) {}

    /**
     * Returning false makes loadPortal stop without calling onPortalError.
     */
    open fun isPortalAllowed(request: PortalRequest): Boolean {
        return true
    }

    /**
     * Runs after the recent URIs are saved; a Failure sends its exception to onPortalError instead
     * of calling didAuthenticatePortal.
     */
    open suspend fun validatePortal(portal: Portal): Result<Unit, Exception> {
        return Result.Success(Unit)
    }

    fun loadPortal(request: PortalRequest, saveRecent: Boolean) {
        onBeforeLoad(request)
        if(!isPortalAllowed(request)) return
        val descriptor = request.descriptor
        //sign in
        val portal = Portal(descriptor.url, descriptor.isLoginRequired)
        // A credential carried by the descriptor is set before loading, so the load request uses
        // it.
        descriptor.credential?.let {
            portal.credential = it
        }
        if(!descriptor.isLoginRequired) {
            //don't issue authentication challenge
            val globalConfig = RequestConfiguration.getGlobalRequestConfiguration().copy()
            globalConfig.issueAuthenticationChallenge = false
            portal.requestConfiguration =  globalConfig
        }

        portalJob = AppUtils.getViewModelScope(this@SignInViewModel).launch {
            val loadResult = withContext(Dispatchers.IO) {
                portal.tryLoad()
            }
            if (loadResult is Result.Success) {
                //reinstate normal configuration
                portal.requestConfiguration = RequestConfiguration.getGlobalRequestConfiguration()
                if(saveRecent) {
                    //save the recent uris
                    val uri = portal.uri
                    // An existing entry matching by equalUris is removed first, so the URI is held
                    // only once after being added again.
                    val recentUri = SessionManager.recentUris.firstOrNull { it.equalUris(uri) }
                    if(recentUri != null) {
                        SessionManager.recentUris.remove(recentUri)
                    }
                    SessionManager.recentUris.add(uri)
                    // The whole list is persisted after each change.
                    SessionManager.userServiceStore.saveRecentUris(SessionManager.recentUris)
                }

                val portalValidated = validatePortal(portal)
                if (portalValidated is Result.Success) {
                    didAuthenticatePortal(portal, descriptor)
                }
                if (portalValidated is Result.Failure) {
                    onPortalError(descriptor, portalValidated.exception)
                }
            }
            if (loadResult is Result.Failure) {
                onPortalError(request.descriptor, loadResult.exception)
            }
            portalJob = null
        }
    }

    open fun signIn(
        urlIn: String,
        saveRecent: Boolean = true,
        anonymous: Boolean = false,
        source: PortalDescriptor.DescriptorSource = PortalDescriptor.DescriptorSource.Default.INSTANCE
    ) {
        // anonymous is inverted into the descriptor's login-required flag.
        connect(
            PortalDescriptor(
                urlIn.ensureHttps(),
                !anonymous,
                source,
                null
            )
            , saveRecent
        )
    }
}
