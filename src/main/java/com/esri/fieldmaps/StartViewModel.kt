/*
 * Runs the start screen: it signs in to a portal from an entered or scanned address, a launch link
 * or a guest sign-in, and then hands the signed-in user over to a session. Address entry and links
 * go through signIn or connect, which set isLoading. The overridden hooks decide whether a
 * portal's version is accepted and which OAuth configuration is registered. Success goes through
 * didAuthenticatePortal, completePortalSignIn and configureUser, and prepareUserSession's
 * startEvent ends the path. Failure sets signInError. A link that loadPortal handles waits on
 * pendingUrlSchemeResult, which one of the two outcome callbacks completes, and mediatorState
 * folds the loading, user and busy flags into one value.
 */
package com.esri.fieldmaps

import helpers.AppHelpers
import analytics.Analytics
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationManager
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import app.dialog.host.Event
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.dialog.AlertDialogData
import dialog.DialogData
import app.map.isCancellationError
import app.map.applicationResources as resources
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson as SharedMarkupLayer
import app.valtarix.RaldetorManager
import app.raldetor.RaldetorServiceCallbacks
import helpers.decodeUrl
import app.utils.MapUtils.ensureHttps
import helpers.observeSettings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.markup2.MarkupLayer
import markups.MarkupStore
import offline.MapDownload
import progress.ProgressInfo
import app.session2.SessionManager
import settings.SettingsProxy
import signin.AppAuthenticationChallengeHandler
import signin.ChallengeDelegate
import signin.OAuthConfigurations
import signin.PortalRequest
import signin.SignInException
import signin.SignInViewModel
import urlanalytics.UrlSchemeAnalytics
import app.map.support.HandlerResult
import app.map.support.LocationProvider
import app.map.support.PortalDescriptor
import app.map.support.PortalLoader
import app.map.support.UriHandler
import app.map.support.LaunchRequest
import app.map.support.PortalView

class StartViewModel(application: Application) :
    SignInViewModel(application),
    PortalLoader,
    UriHandler,
    LocationProvider {
    /**
     * The map download in progress, if any; cancelDownload cancels and joins its job, and
     * showStartScreen drops it.
     */
    var download: MapDownload? = null
    /**
     * Set by loadPortal just before connect. didAuthenticatePortal completes it with CONTINUE,
     * onPortalError completes it with CANCEL, and both then null it so a later sign-in can't
     * complete it again.
     */
    var pendingUrlSchemeResult: CompletableDeferred<HandlerResult>? = null

    var handledLaunch = false

    /**
     * Compared as a Double: "10.8" parses to 10.8 and passes, "5.3" fails, and a three-part
     * version such as "6.1.1" doesn't parse at all.
     */
    private val minimumPortalVersion = 6.1

    /**
     * Fired only by prepareUserSession, once the signed-in user's session is ready.
     */
    private val _startEvent = MutableLiveData<Event<Unit>>()
    val startEvent: LiveData<Event<Unit>> = _startEvent


    /** The application, read by MainPanelBinding. */
    @JvmField
    val mApplication: Application = application

    val statusText = MutableLiveData<String?>()

    /**
     * The same object is exposed again as mutableStartEvent, so a value posted through either one
     * reaches signInEvent's observers.
     */
    private val _signInEvent = MutableLiveData<Event<Unit>>()
    val signInEvent: LiveData<Event<Unit>> = _signInEvent

    /**
     * The event of the start screen's second choice (MainPanelBinding), signing in to a portal
     * whose address the user enters; the session's start event is prepareUserSession's alone.
     */
    @JvmField
    val mutableStartEvent: MutableLiveData<Event<Unit>> = _signInEvent

    /**
     * Written by onPortalError, isPortalAllowed and handleEnteredUrl. Each failure carries the
     * portal descriptor when one is known, and null otherwise.
     */
    val signInError = MutableLiveData<SignInFailure>()

    /**
     * mutableErrorEvent returns this same instance, so the scanner's permission flow posts
     * straight to errorEvent's observers.
     */
    private val _errorEvent = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = _errorEvent

    /**
     * Likewise shared with mutableNavigateEvent.
     */
    private val _navigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>> = _navigateEvent

    /** The events' setters, for the barcode scanner's permission request. */
    val mutableNavigateEvent get() = _navigateEvent
    val mutableErrorEvent get() = _errorEvent

    val progress = MutableLiveData<ProgressInfo>()

    /**
     * Carries the not-signed-in markup notice from handleUri and the retry prompt for a failed
     * location profile download.
     */
    private val _dialog = MutableLiveData<Event<AlertDialogData>>()
    val dialog: LiveData<Event<AlertDialogData>> = _dialog

    /**
     * The text of the portal address prompt, kept while the prompt is open: the status text under
     * the name the prompt's buttons clear (null: no prompt).
     */
    @JvmField
    val searchText: MutableLiveData<String?> = statusText

    /** The action of a prompt waiting for the user's answer; cleared before it runs. */
    @JvmField
    val pendingAction = MutableLiveData<(() -> Unit)?>()

    /** An alert waiting for the user's answer; cleared before its negative action runs. */
    @JvmField
    val pendingAlert = MutableLiveData<AlertDialogData?>()

    /**
     * Carries the configuration alerts of showPortalError; each alert's action returns to the
     * start screen.
     */
    private val _alert = MutableLiveData<Event<DialogData>>()
    val alert: LiveData<Event<DialogData>> = _alert

    /**
     * Shared with mutableLoadEvent, so the load button's event reaches loadEvent's observers.
     */
    private val _loadEvent = MutableLiveData<Event<Unit>>()
    val loadEvent: LiveData<Event<Unit>> = _loadEvent

    /** The load button's event, triggered by MainPanelBinding. */
    @JvmField
    val mutableLoadEvent: MutableLiveData<Event<Unit>> = _loadEvent

    /**
     * Set true by connect, signIn and handleEnteredUrl. It is set false on a portal error, on a
     * rejected version, after a guest sign-in and by showStartScreen once session initialization
     * ends.
     */
    @JvmField
    val isLoading = MutableLiveData(false)
    /**
     * Cleared with postValue in showStartScreen, which therefore may run off the main thread.
     */
    val isBusy = MutableLiveData(false)
    /**
     * loadPortal checks it, and while it is true a new portal link first cancels the download.
     */
    @JvmField
    val isAwaitingPermission = MutableLiveData(false)

    private val _pendingCount = MutableLiveData(0)
    @JvmField
    val pendingCount: LiveData<Int> = _pendingCount

    /**
     * True while loading, busy, restoring a user, or signed in. It is recomputed only when
     * isLoading, the current-user flow or isRestoringUser emits, because isBusy is read but isn't
     * a source.
     */
    @JvmField
    val mediatorState = MediatorLiveData<Boolean>()

    /**
     * Installed as the challenge handler's delegate on every connect.
     */
    private val challengeHandler = ChallengeDelegate()

    /**
     * The flows become LiveData in viewModelScope's context, and a MediatorLiveData only observes
     * its sources while it has active observers of its own.
     */
    init {
        mediatorState.addSource(isLoading) { mediatorState.value = isReadyToStart() }
        mediatorState.addSource(
            SessionManager.currentUserFlow.asLiveData(viewModelScope.coroutineContext)
        ) { mediatorState.value = isReadyToStart() }
        mediatorState.addSource(
            SessionManager.isRestoringUser.asLiveData(viewModelScope.coroutineContext)
        ) { mediatorState.value = isReadyToStart() }
    }

    /**
     * hasUserContext is the opposite of isLoginRequired. The pending link result is completed only
     * after completePortalSignIn returns, so a waiting loadPortal resumes after the user is
     * configured, or after SessionManager's sign-in returned no user.
     */
    override fun didAuthenticatePortal(
        portal: Portal,
        descriptor: PortalDescriptor
    ) {
        viewModelScope.launch {
            completePortalSignIn(
                portal,
                !descriptor.isLoginRequired,
                descriptor.source
            )
            pendingUrlSchemeResult?.complete(HandlerResult.CONTINUE)
            pendingUrlSchemeResult = null
        }
    }

    /**
     * Loading is cleared and any pending link is resolved as CANCEL before the cancellation check,
     * so a cancelled sign-in still releases loadPortal.
     */
    override fun onPortalError(
        portalDescriptor: PortalDescriptor,
        e: Exception?
    ) {
        isLoading.value = false
        pendingUrlSchemeResult?.complete(HandlerResult.CANCEL)
        pendingUrlSchemeResult = null

        // A cancelled sign-in is not reported as an error.
        if (e != null && e.isCancellationError) return

        // The error passed in wins. Without one, a blank URL gives MissingUrl and an address like
        // "foo" gives InvalidUrl("foo").
        val url = portalDescriptor.url
        val error = if (url.isBlank()) {
            e ?: SignInException.MissingUrl
        } else {
            e ?: SignInException.InvalidUrl(url)
        }
        signInError.value = SignInFailure(portalDescriptor, error)
    }

    override fun connect(
        portalDescriptor: PortalDescriptor,
        isEnterpriseLogin: Boolean
    ) {
        isLoading.value = true
        // The delegate must be in place before the inherited connect starts any request that can
        // raise an authentication challenge.
        AppAuthenticationChallengeHandler.setDelegate(challengeHandler)
        super.connect(portalDescriptor, isEnterpriseLogin)
    }

    override fun signIn(
        urlIn: String,
        isPortal: Boolean,
        step: Boolean,
        source: PortalDescriptor.DescriptorSource
    ) {
        isLoading.value = true
        super.signIn(urlIn, isPortal, step, source)
    }

    /**
     * Only a Versioned request whose version parses below 6.1 is refused, for example "5.3". A
     * null or unparseable version such as "abc" is let through here and left to validatePortal.
     */
    override fun isPortalAllowed(
        config: PortalRequest
    ): Boolean {
        if (config is PortalRequest.Versioned) {
            val version = config.version
            if (version != null) {
                val parsed = version.toDoubleOrNull()
                if (parsed != null && !(parsed >= minimumPortalVersion)) {
                    signInError.value = SignInFailure(null, SignInException.UnsupportedVersion)
                    isLoading.value = false
                    return false
                }
            }
        }
        return true
    }

    /**
     * Stricter than isPortalAllowed: a missing or unparseable currentVersion fails with
     * UnsupportedVersion, and only a number of at least 6.1 succeeds.
     */
    override suspend fun validatePortal(
        portal: Portal
    ): Result<Unit, Exception> {
        val version = portal.portalInfo.currentVersion
        if (
            version != null &&
            version.toDoubleOrNull()?.takeIf { it >= minimumPortalVersion } != null
        ) {
            return Result.Success(Unit)
        }
        return Result.Failure(SignInException.UnsupportedVersion)
    }

    /**
     * Clears every OAuth configuration, trusted certificate and cached credential, so nothing from
     * an earlier portal carries over. It then registers the one configuration that fits the
     * request.
     */
    override fun onBeforeLoad(config: PortalRequest) {
        AuthenticationManager.clearOAuthConfigurations()
        AuthenticationManager.clearTrustedCertificates()
        AuthenticationManager.CredentialCache.clear()

        // As an expression, this when must be exhaustive, so Direct and Versioned cover every
        // PortalRequest.
        val oAuthConfig = when (config) {
            is PortalRequest.Direct -> OAuthConfigurations.defaultConfiguration()
            is PortalRequest.Versioned -> OAuthConfigurations.forVersion(config.version)
        }
        AuthenticationManager.addOAuthConfiguration(oAuthConfig)
    }

    /**
     * cancelAndJoin suspends until the download job has actually finished before the start screen
     * is reset.
     */
    suspend fun cancelDownload() {
        isAwaitingPermission.postValue(false)
        download?.job?.cancelAndJoin()
        showStartScreen()
    }

    /**
     * Applies the auto-sync restriction and settings observation, stores the user in
     * SessionManager off the main thread, and creates the tracking manager. It then launches
     * session preparation and location profile sync in the user's own scope, logs launch-link
     * analytics and starts tracking.
     */
    suspend fun configureUser(user: User) {
        val application = getApplication<Application>()
        AppHelpers.applyAutoSyncRestriction(user, application)
        observeSettings(user.userSettings, user.scope)
        // The user is set in SessionManager before the raldetor manager is created and before
        // the session and profile-sync coroutines start.
        withContext(Dispatchers.Default) {
            SessionManager.setUser(user)
        }
        initTrackingManager(user)
        user.scope.launch {
            prepareUserSession(user)
        }
        user.scope.launch {
            LocationProfileSync.sync(user)
        }
        // Logged only when the app was launched through a link that carried parameters.
        UrlScheme.launchParameters?.let { UrlSchemeAnalytics(it).log() }

        // prepareUserSession, launched above, also starts the tracking manager, so both calls can
        // run.
        initializeTracking(application, user)
    }

    /**
     * Without a network: opens the app as ArcGIS Online's guest (maps already on the device stay
     * usable); the portal is not loaded.
     */
    suspend fun signInAsGuest() {
        // The sign-in may return no user, in which case loading is still cleared and no user is
        // configured.
        val user = SessionManager.signIn(Portal("https://www.arcgis.com", false), getApplication())
        isLoading.value = false
        user?.let { configureUser(it) }
    }

    /** The address prompt's answer: signs in to the portal at the entered (or scanned) address. */
    fun search(text: String, fromScanner: Boolean) = handleEnteredUrl(text, fromScanner)

    /**
     * The address is normalized with ensureHttps and then must match Patterns.WEB_URL. A failure
     * is reported as an invalid scanned address or an invalid typed address, depending on
     * fromScanner.
     */
    fun handleEnteredUrl(
        urlStr: String,
        fromScanner: Boolean
    ) {
        val url = urlStr.ensureHttps()
        if (Patterns.WEB_URL.matcher(url).matches()) {
            val source = if (fromScanner) PortalDescriptor.DescriptorSource.Scan.INSTANCE else PortalDescriptor.DescriptorSource.Url.INSTANCE
            isLoading.value = true
            // step keeps the inherited default, and isPortal is true for every entered address.
            signIn(url, true, source = source)
        } else if (fromScanner) {
            signInError.value = SignInFailure(null, SignInException.InvalidScannedUrl(url))
        } else {
            signInError.value = SignInFailure(null, SignInException.InvalidUrl(url))
        }
    }

    /**
     * If the markup store can't be opened, the layer is silently dropped. Opening and saving run
     * on the IO dispatcher, while addLayer runs on the caller's dispatcher.
     */
    suspend fun importMarkup(markupLayer: MarkupLayer) {
        val importResult =
            withContext(Dispatchers.IO) { MarkupStore.open(getApplication<Application>()) }
        val markupStore = when (importResult) {
            is Result.Success -> importResult.value
            is Result.Failure<*> -> return
        }
        markupStore.addLayer(markupLayer)
        withContext(Dispatchers.IO) {
            markupStore.save()
        }
    }

    /**
     * A location manager is created only when the user has none, so configuring the same user
     * again keeps the existing one.
     */
    private fun initTrackingManager(user: User) {
        val application = getApplication<Application>()
        if (user.locationManager == null) {
            user.locationManager = RaldetorManager(
                application,
                user.scope,
                SettingsProxy(user.userSettings),
                RaldetorServiceCallbacks(application)
            )
        }
    }

    suspend fun initializeTracking(
        context: Application,
        user: User
    ) {
        withContext(Dispatchers.Default) {
            AppHelpers.startTrackingManager(context, user)
        }
    }

    /**
     * The download reference and busy flag are reset at once. Loading is cleared only after
     * SessionManager's initialization job has finished, so the start screen doesn't show options
     * before the session state is known.
     */
    fun showStartScreen() {
        download = null
        isBusy.postValue(false)

        viewModelScope.launch {
            SessionManager.initializationJob().join()
            isLoading.value = false
        }
    }

    /**
     * Every path returns CONTINUE. A URI without a convertible markup layer passes straight
     * through; otherwise the call suspends until the user dismisses the notice.
     */
    override suspend fun handleUri(uri: Uri): HandlerResult {
        val application = getApplication<Application>()
        val markupLayerJson =
            SharedMarkupLayerJson.fromUri(application.contentResolver, uri)

        // Shared markup can't be imported before signing in, so the user is only told so.
        if (markupLayerJson?.toMarkupLayer(application.resources) == null) {
            return HandlerResult.CONTINUE
        }

        val dismissed = CompletableDeferred<Unit>()
        _dialog.postEvent(
            AlertDialogData(
                resources.getString(R.string.import_markup_not_signed_in_title),
                resources.getString(R.string.import_markup_not_signed_in_message),
                resources.getString(R.string.ok),
                null,
                false,
                false
            ) { dismissed.complete(Unit) }
        )
        dismissed.await()
        return HandlerResult.CONTINUE
    }

    /**
     * Returns at once when the link names the portal already in use. Otherwise it may ask the
     * signed-in user to sign out, then connects and suspends until the sign-in outcome completes
     * the deferred result.
     */
    override suspend fun loadPortal(
        descriptor: PortalDescriptor,
        host: PortalView
    ): HandlerResult {
        Logger.log("handleUrlSchemeAuthentication", Logger.LogCategory.UrlScheme)
        val currentUrl = SessionManager.currentUser()?.portalUrl
        val desiredUrl = descriptor.url

        // The signed-in user is kept when the link points at the portal they already use.
        val isSamePortal = if (currentUrl == null) {
            false
        } else if (desiredUrl == currentUrl) {
            true
        } else {
            val currentUri = Uri.parse(currentUrl)
            val desiredUri = Uri.parse(desiredUrl)
            val currentHost = currentUri.host
            val desiredHost = desiredUri.host
            val sameHostAndPort =
                (currentHost != null) == (desiredHost != null) &&
                    (currentHost == null || desiredHost == null ||
                        currentHost.equals(desiredHost, ignoreCase = true)) &&
                    currentUri.port == desiredUri.port
            if (sameHostAndPort) {
                true
            } else if (currentHost != null && desiredHost != null) {
                val current = currentHost.lowercase()
                val desired = desiredHost.lowercase()
                (current == "www.arcgis.com" && desired.endsWith("arcgis.com")) ||
                    (desired == "www.arcgis.com" && current.endsWith("arcgis.com"))
            } else {
                false
            }
        }
        if (isSamePortal) return HandlerResult.CONTINUE

        val result = CompletableDeferred<HandlerResult>()
        if (SessionManager.currentUser() != null) {
            // Any answer other than CONTINUE is passed back to the caller, and the current user
            // stays signed in.
            val confirmation = host.promptSignOut()
            if (confirmation != HandlerResult.CONTINUE) return confirmation
            if (isAwaitingPermission.value == true) {
                cancelDownload()
            }
        }
        // Stored before connect so that a callback fired during connect finds it. If neither
        // outcome callback runs, the await below never resumes.
        pendingUrlSchemeResult = result
        withContext(Dispatchers.Main) {
            connect(descriptor, false)
        }
        return result.await()
    }

    /**
     * A link needs sign-in handling only when a user is already signed in.
     */
    override fun requiresLogin(): Boolean {
        return SessionManager.currentUser() != null
    }

    /**
     * The URI isn't inspected; only the absence of a signed-in user decides.
     */
    override fun canHandle(uri: Uri): Boolean {
        return SessionManager.currentUser() == null
    }

    /**
     * Builds the location-sharing alert for a link command, applies the command's distance, time
     * and play-services settings, and always returns CONTINUE. The only exception is when no user
     * is signed in, which gives UNABLE_TO_HANDLE.
     */
    override fun provideLocation(
        command: LaunchRequest.Command.Step,
        host: PortalView
    ): HandlerResult {
        val application = getApplication<Application>()
        val user = SessionManager.currentUser() ?: return HandlerResult.UNABLE_TO_HANDLE

        val sharingEnabled = user.userSettings.locationSharingEnabled.value
        // A user with no tracking manager counts as blocked.
        val startBlocked = user.trackingManager?.isStartBlocked()?.value ?: true
        val usedGooglePlayServices = user.userSettings.useGooglePlayServices.value

        // The callback is URL-decoded and parsed, and any parse error leaves it null, so no
        // continue button or callback launch follows.
        val callbackIntent = command.callbackUrl?.let { decodeUrl(it) }?.let { url ->
            val uri = try {
                url.toUri()
            } catch (e: Throwable) {
                null
            }
            uri?.let { Intent(Intent.ACTION_VIEW, it) }
        }
        val callerName = command.callbackName?.let { decodeUrl(it) }
        val buttonText = application.getString(
            if (callbackIntent != null) R.string.continue_label else R.string.ok
        )
        val start = command.startSharing

        var showButton = true
        val title: String?
        val message: String?
        val action: (suspend () -> Unit)?
        if (start && (startBlocked || !user.hasTrackingAccess())) {
            title = application.getString(R.string.start_location_sharing_title)
            message = getCallbackMessage(
                callbackIntent,
                application,
                callerName,
                R.string.unable_to_start_location_sharing_with_callback_message
            ) ?: application.getString(R.string.unable_to_start_location_sharing_no_callback_message)
            if (callbackIntent == null) {
                showButton = false
            }
            action = null
        } else if (start && sharingEnabled) {
            title = application.getString(R.string.location_sharing_is_on_title)
            message = getCallbackMessage(
                callbackIntent,
                application,
                callerName,
                R.string.location_sharing_no_change_with_callback_message
            )
            action = if (callbackIntent != null) {
                { host.launchIntent(callbackIntent) }
            } else {
                null
            }
        } else if (start || sharingEnabled) {
            if (!start && sharingEnabled) {
                title = application.getString(R.string.stop_location_sharing_title)
                message = getCallbackMessage(
                    callbackIntent,
                    application,
                    callerName,
                    R.string.stop_location_sharing_with_callback_message
                ) ?: application.getString(R.string.stop_location_sharing_no_callback_message)
                action = {
                    user.trackingManager?.stopSharing()
                    if (callbackIntent != null) host.launchIntent(callbackIntent)
                }
            } else if (start && !sharingEnabled) {
                title = application.getString(R.string.start_location_sharing_title)
                message = getCallbackMessage(
                    callbackIntent,
                    application,
                    callerName,
                    R.string.start_location_sharing_with_callback_message
                ) ?: application.getString(R.string.start_location_sharing_no_callback_message)
                action = {
                    user.trackingManager?.startSharing(command)
                    if (callbackIntent != null) host.launchIntent(callbackIntent)
                }
            } else {
                title = null
                message = null
                action = null
            }
        } else {
            // Not starting and not sharing: like the "already on" case, this shows an alert only
            // when a callback exists.
            title = application.getString(R.string.location_sharing_is_off_title)
            message = getCallbackMessage(
                callbackIntent,
                application,
                callerName,
                R.string.location_sharing_no_change_with_callback_message
            )
            action = if (callbackIntent != null) {
                { host.launchIntent(callbackIntent) }
            } else {
                null
            }
        }

        // These settings are applied whether or not any alert appears.
        user.userSettings.setMinimumDistance(command.minimumDistance)
        user.userSettings.setMinimumTime(command.minimumTime)
        val useGooglePlayServices = command.useGooglePlayServices
        user.userSettings.setUseGooglePlayServices(useGooglePlayServices)

        if (title != null && message != null) {
            host.showTracksAlert(title, message, showButton, buttonText, action ?: {})
        } else if (useGooglePlayServices != null && useGooglePlayServices != usedGooglePlayServices) {
            host.showTracksAlert(
                application.getString(R.string.location_sharing_use_google_play_services_changed_title),
                application.getString(R.string.location_sharing_use_google_play_services_changed_message),
                true,
                application.getString(R.string.ok)
            ) { host.exitApp() }
        }
        return HandlerResult.CONTINUE
    }

    /**
     * With a user context, a portal not yet loaded goes through loadAndSignIn. When SessionManager
     * returns no user, nothing is logged or configured.
     */
    private suspend fun completePortalSignIn(
        portal: Portal,
        hasUserContext: Boolean,
        source: PortalDescriptor.DescriptorSource
    ) {
        val application = getApplication<Application>()
        // A portal that is not loaded yet has to be loaded before signing in.
        val user = if (!hasUserContext || portal.loadStatus == LoadStatus.LOADED) {
            SessionManager.signIn(portal, application)
        } else {
            SessionManager.loadAndSignIn(portal, application)
        } ?: return

        val portalInfo = portal.portalInfo
        val organizationId = portalInfo?.organizationId

        // Organization analytics are set only when the portal reports an organization id, and are
        // cleared otherwise.
        if (portalInfo != null && organizationId != null) {
            Analytics.organization = organizationId
            val portalType = if (portalInfo.isPortal) {
                "ArcGIS Enterprise"
            } else {
                "ArcGIS Online"
            }
            Analytics.logEvent("Sign In", portalType)

            // The license type is read from the user's raw JSON and logged only when it is a
            // string.
            val userLicenseTypeId = portal.user
                ?.unknownJson
                ?.get("userLicenseTypeId") as? String
            if (userLicenseTypeId != null) {
                Analytics.logEvent("Sign In", userLicenseTypeId)
            }
            if (source is PortalDescriptor.DescriptorSource.Scan) {
                Analytics.logEvent("Sign In", "Scan QR Code")
            }
            Analytics.logEvent("Organization", portalInfo.organizationName)
        } else {
            Analytics.organization = null
        }

        configureUser(user)
    }

    /**
     * Each configuration error posts an alert whose action returns to the start screen. A failed
     * location profile download instead offers a retry that reruns prepareUserSession for the same
     * user, and None shows nothing.
     */
    fun showPortalError(
        error: BrowseError,
        user: User
    ) {
        when (error) {
            is BrowseError.InvalidOffsetProvider -> {
                val title = resources.getString(
                    R.string.invalid_mdm_configuration_title
                )
                val message = resources.getString(
                    R.string.invalid_offset_provider_message,
                    error.offsetProviderValue
                )
                _alert.postEvent(DialogData(title, message) { showStartScreen() })
            }

            is BrowseError.OffsetProviderNotInstalled -> {
                val title = resources.getString(
                    R.string.invalid_mdm_configuration_title
                )
                val message = resources.getString(
                    R.string.offset_provider_not_installed_message,
                    error.offsetProviderName
                )
                _alert.postEvent(DialogData(title, message) { showStartScreen() })
            }

            is BrowseError.DuplicateLocationProfileName -> {
                val title = resources.getString(
                    R.string.invalid_mdm_configuration_title
                )
                val message = resources.getString(
                    R.string.duplicate_location_profile_name_message,
                    error.locationProfileName
                )
                _alert.postEvent(DialogData(title, message) { showStartScreen() })
            }

            is BrowseError.MissingLocationProfileParameter -> {
                val title = resources.getString(
                    R.string.invalid_mdm_configuration_title
                )
                val message = resources.getString(
                    R.string.missing_location_profile_parameter_message
                )
                _alert.postEvent(DialogData(title, message) { showStartScreen() })
            }

            is BrowseError.InvalidLocationProfiles -> {
                val title = resources.getString(
                    R.string.invalid_mdm_configuration_title
                )
                val message = resources.getString(
                    R.string.invalid_location_profiles_message
                )
                _alert.postEvent(DialogData(title, message) { showStartScreen() })
            }

            is BrowseError.MdmDownloadFailed -> {
                val title = resources.getString(
                    R.string.mdm_location_profile_download_failed_title
                )
                val message = resources.getString(
                    R.string.mdm_location_profile_download_failed_message
                )
                val retryText = resources.getString(
                    R.string.retry
                )
                _dialog.postEvent(
                    AlertDialogData(
                        title,
                        message,
                        retryText,
                        null,
                        true,
                        false
                    ) { viewModelScope.launch { prepareUserSession(user) } }
                )
            }

            is BrowseError.None -> Unit
        }
    }

    /**
     * startEvent is set on the main thread because the value setter of MutableLiveData requires
     * it, and it fires only after the tracking manager start returns.
     */
    suspend fun prepareUserSession(user: User) {
        AppHelpers.startTrackingManager(getApplication<Application>(), user)
        withContext(Dispatchers.Main) {
            _startEvent.value = Event(Unit)
        }
    }

    /**
     * Returns null when there is no callback intent, which callers turn into a fallback text or
     * into no alert. A missing caller name becomes the generic previous-app label.
     */
    private fun getCallbackMessage(
        intent: Intent?,
        application: Application,
        callerName: String?,
        stringResId: Int
    ): String? {
        if (intent == null) return null
        val appName = callerName ?: application.getString(R.string.previous_app)
        return application.getString(stringResId, appName)
    }

    /**
     * Read by mediatorState's observers. True in any of four states, so a restored or signed-in
     * user keeps the start flow busy even when isLoading is false.
     */
    private fun isReadyToStart(): Boolean {
        return isLoading.value == true ||
            SessionManager.currentUser() != null ||
            SessionManager.isRestoringUser.value ||
            isBusy.value == true
    }
}
