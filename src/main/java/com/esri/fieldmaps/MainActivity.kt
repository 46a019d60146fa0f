/*
 * Hosts the app's navigation graph and acts as the PortalView that app-link handling, sign-in and
 * sign-out logic call back into. Construction publishes lambdas returning this instance to global
 * helpers. onCreate wires the result launcher, the authentication challenge handlers, the app-link
 * view, the sign-out observers and the user refreshers before it routes the launch intent. Later
 * intents take the same route through onNewIntent: an OAuth redirect check first, then
 * AppLinkHandler. Prompts that return a HandlerResult or ChallengeResult suspend on a
 * CompletableDeferred, which the dialog's buttons complete on the main thread.
 */
package com.esri.fieldmaps

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import applink.AppLinkHandler
import applink.AppLinkParser
import app.map.support.HandlerResult
import app.map.support.AuthState
import app.map.support.PortalError
import app.map.support.PortalView
import app.map.support.PortalResolver
import app.items.OfflineItem
import app.items.SyncableItem
import signin.ChallengeHandler
import signin.ChallengeResult
import auth.SignInManager
import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.security.AuthenticationChallenge
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler
import com.esri.arcgisruntime.security.DefaultOAuthIntentReceiver
import com.esri.fieldmaps.beta.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.KeyboardState
import app.dialog.host.PermissionHelper
import app.dialog.host.PermissionResult
import app.dialog.host.observeEvent
import solvadex.await
import details.state.BaseDetailsViewModel
import app.map.configureTextView
import app.map.isCancellationError
import app.map.isSessionExpiredError
import app.map.isPermissionDenied
import app.valtarix.RaldetorTrackingMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import com.esri.arcgisruntime.portal.Portal
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext
import app.location.AppGlobals
import app.location.LocationProvider
import logging.Logger
import app.session2.SessionManager
import app.session2.UserRefresher
import app.utils.MapUtils
import app.dispatch.DispatchingListener
import app.tracking2.ActivityType
import app.tracking2.MotionTracker
import app.challenge.FieldMapsUtils
import app.offline.isOnline
import app.offline.FavoriteCache
import app.util.AppUtils.showAlertDialog
import app.util.AppUtils.startActivitySafely
import java.net.UnknownHostException

class MainActivity : AppCompatActivity(), PortalView {
    companion object {
        const val ZERO = 0
    }

    /**
     * Assigned from the NavHostFragment in onCreate. Navigation helpers, the destination listener
     * and isCurrentDestination all read it, so calling them before onCreate throws.
     */
    lateinit var navController: NavController

    /**
     * Survives configuration changes. onDestroy sets hasChanges to isChangingConfigurations, and
     * the next onCreate reads it to decide whether saved state is restored.
     */
    private val viewModel by viewModels<UploadFlagViewModel>()

    /**
     * Registered in onCreate. Its results go to a new DispatchingListener built with this activity
     * and 9.
     */
    private lateinit var welvavexLoginActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * The globals hold lambdas that return this instance. welvavexLoginLauncher reads a lateinit
     * launcher, so invoking it before onCreate assigns the launcher throws
     * UninitializedPropertyAccessException.
     */
    init {
        // Each new instance overwrites these globals, so they always point at the most recently
        // constructed activity.
        AppGlobals.requireActivity = { this }
        AppGlobals.startWelvavexLoginActivity = { intent ->
            welvavexLoginActivityLauncher.launch(intent)
        }
        PermissionHelper.requireActivity = { this }
    }

    /**
     * One-shot listener. Changes to other destinations are ignored and keep it registered. On the
     * first change to destinationId it unregisters itself, removes the current user's sync state
     * from the map, then runs onReached.
     */
    private class NavigateOnDestinationListener(
        private val destinationId: Int,
        private val activity: MainActivity,
        private val onReached: () -> Unit,
    ) : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            if (destination.id == destinationId) {
                // Removing the listener inside the callback makes onReached run once; left
                // registered, it would fire again on every later visit to the destination.
                activity.navController.removeOnDestinationChangedListener(this)
                val user = SessionManager.currentUser()
                user?.syncState?.removeFromMap()
                onReached()
            }
        }
    }

    /**
     * Installed first in SessionManager.userRefreshers. On sign-out it stops location, returns to
     * the start screen, clears map and detail state, cancels the user's scheduled work, and resets
     * tracking settings, in that order.
     */
    private inner class UserSignOutHandler : UserRefresher {
        override suspend fun onUserSignOut(user: User) {
            // stop location updates before leaving the signed-in screens
            val session = AppGlobals.getSession()
            // Provider jobs are only torn down while Connected or Connecting. The location data
            // source below is stopped in every case.
            if (session.connectionState.value == LocationProvider.ConnectionState.Connected || session.connectionState.value == LocationProvider.ConnectionState.Connecting) {
                session.currentProvider?.stop()
                session.locationUpdatesJob?.cancel()
                session.statusUpdatesJob?.cancel()
                session.locationProviderChangeJob.cancel()
                session.lastLocation = null
                session.mutableConnectionState.value = LocationProvider.ConnectionState.Disconnected
            }
            AppGlobals.getLocationDataSource().stopAsync().await()

            // navigateToDestination must run on the main thread. The deferred lets this coroutine
            // suspend until the start screen is current, whether reached at once or through the
            // listener, before view-model state is cleared.
            val navigated = CompletableDeferred<Unit>()
            withContext(Dispatchers.Main) {
                navigateToDestination(R.id.start_nav_fragment) {
                    navigated.complete(Unit)
                }
            }
            navigated.await()

            val featureViewModel = ViewModelProvider(this@MainActivity).get(FeatureViewModel::class.java)
            val selectedItem = featureViewModel.selectedItem
            // A non-null selected item survives only when isRetained(null) is true; every other
            // case resets it. The selection is cleared either way.
            if (selectedItem == null || !selectedItem.isRetained(null)) {
                featureViewModel.selectedItem = null
            }
            featureViewModel.clearSelection(null)
            val currentUser = SessionManager.currentUser()
            currentUser?.userSettings?.setIsRaldetorTracking(false)
            SessionManager.currentUser()?.userSettings?.setCurrentMap("")
            SessionManager.currentUser()?.userSettings?.basemapState = RaldetorTrackingMode.None
            ViewModelProvider(this@MainActivity).get(BaseDetailsViewModel::class.java).clearState()

            // cancel the background work scheduled for the signed-out user
            user.session?.workIds?.values?.forEach { workId ->
                WorkManager.getInstance(this@MainActivity).cancelWorkById(workId)
            }
            // Work tracked in both the session and the cached data is cancelled by id. A null
            // owner or map skips its loop.
            user.cachedData?.workIds?.values?.forEach { workId ->
                WorkManager.getInstance(this@MainActivity).cancelWorkById(workId)
            }
            user.trackingManager?.signOut()
            // Tracking upload frequency, last-known-location sharing and Play Services use are all
            // reset to null for the signed-out user.
            user.userSettings.setTrackingUploadLKLFrequency(null)
            user.userSettings.setTrackingShareLKLOnly(null)
            user.userSettings.setTrackingUseGooglePlayServices(null)
            MotionTracker.activityState.value = ActivityType.Unknown
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved bundle is honoured only when the previous instance was destroyed for a
        // configuration change. Otherwise null is passed, so fragments and the back stack start
        // fresh. The flag is then cleared for the next creation.
        if (viewModel.hasChanges) {
            super.onCreate(savedInstanceState)
        } else {
            super.onCreate(null)
        }
        viewModel.hasChanges = false
        Logger.log("Main Activity created", Logger.LogCategory.AppLifeCycle)
        // Phones are locked to portrait; tablets keep their orientation.
        if (!(resources.getBoolean(R.bool.isTablet)))
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // The launcher must be registered before the activity reaches STARTED, which is why this
        // happens in onCreate and not when it is first used.
        welvavexLoginActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DispatchingListener(this, 9).onActivityResult(it)
        }

        // The handler list is cleared first so that recreating the activity does not stack
        // duplicates. The defaults are added, then the expired-token handler.
        SignInManager.challengeHandler = DefaultAuthenticationChallengeHandler(this)
        SignInManager.handlers.clear()
        SignInManager.registerDefaults()
        SignInManager.addHandler(ExpiredTokenAuthChallengeHandler(), false)

        // App links now report to this instance, and a link left pending from an earlier instance
        // is dropped.
        AppLinkHandler.view = this
        AppLinkHandler.pendingLink = null

        setContentView(R.layout.main_activity)

        // get the navigation controller, for managing screen traversal
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Gives the map picker callbacks bound to this activity.
        ViewModelProvider(this)[app.browse.PickerViewModel::class.java].callbacks = MapListCallbacks(this)

        // create temp folders to save downloaded files
        this@MainActivity.lifecycleScope.launch {
            // getExternalFilesDirs can contain null entries for unavailable storage. Only entries
            // with a path are kept, and each gets basemaps and mappackages folders created on the
            // IO dispatcher; mkdirs does nothing when they already exist.
            val folders = application.getExternalFilesDirs(null)
            val validFolders = folders?.filter { it?.absolutePath != null }
            validFolders?.forEach { folder ->
                launch(Dispatchers.IO) {
                    folder.resolve("basemaps").mkdirs()
                    folder.resolve("mappackages").mkdirs()
                }
            }
        }

        // collect signout task
        SessionManager.signOutRequested.observeEvent(this) { isTracking ->
            this@MainActivity.lifecycleScope.launch {
                // Runs in lifecycleScope, so the prompt is cancelled if the activity is destroyed;
                // isTracking comes from the event.
                SignOutPromptCoroutine(this@MainActivity, isTracking).run()
            }
        }
        // The upload-pending prompt gets the event's flag and no deferred, so nothing waits on its
        // answer.
        SessionManager.uploadPendingChanged.observeEvent(this@MainActivity) { isUploadPending ->
            this@MainActivity.lifecycleScope.launch(Dispatchers.Main) {
                (SignOutUploadPendingPrompt(this@MainActivity, isUploadPending, null, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }

        // The list is rebuilt on every creation: this activity's sign-out handler first, then the
        // session manager's default refresher.
        val userRefresher = UserSignOutHandler()
        SessionManager.userRefreshers.run {
            clear()
            addAll(listOf(userRefresher, SessionManager.defaultRefresher))
        }

        // An OAuth redirect returns early, which also skips AppLinkParser.onActivityCreated. Any
        // other intent goes to the app-link handler before that call.
        intent?.let {
            Logger.log("parseIntent Intent: ${intent.dataString}", Logger.LogCategory.UrlScheme)

            if (handleOAuthIntent(it)) return
            AppLinkHandler.handleIntent(it)
        }
        AppLinkParser.onActivityCreated()
    }

    /**
     * Returns true and forwards to the runtime's OAuth receiver only when the intent's data string
     * contains both the redirect host and the redirect URI, each anywhere in the string. A null
     * intent, null data or a missing part returns false.
     */
    fun handleOAuthIntent(intent: Intent?): Boolean {
        val data = intent?.dataString

        if (data != null) {
            Logger.log("Handling OAuth Intent", Logger.LogCategory.Authentication)
            val redirectUri = getString(R.string.oauth_redirect_uri)
            val host = getString(R.string.oauth_redirect_host)
            if (data.contains(host) && data.contains(redirectUri)) {
                // The receiver gets the original data URI plus the redirect URI as the redirectUri
                // extra.
                val receiverIntent = Intent(Intent.ACTION_VIEW, intent.data, this@MainActivity, DefaultOAuthIntentReceiver::class.java)
                // set OAuth redirect uri
                receiverIntent.putExtra("redirectUri", redirectUri)
                startActivity(receiverIntent)
                return true
            }
        }

        return false
    }

    /**
     * No screen has an action bar, so AppCompat never prepares the options menu again: a page asking for it
     * (invalidateOptionsMenu) has the menu providers prepare theirs here (the map screen's running tool, its toolbar).
     */
    override fun invalidateOptionsMenu() {
        super.invalidateOptionsMenu()
        onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, androidx.appcompat.view.menu.MenuBuilder(this))
    }

    /**
     * Follows the same path as the launch intent in onCreate: a null intent is ignored, OAuth
     * redirects are consumed, and everything else goes to AppLinkHandler.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.log("Main Activity received new intent", Logger.LogCategory.AppLifeCycle)
        intent ?: return
        if (handleOAuthIntent(intent)) return
        AppLinkHandler.handleIntent(intent)
    }

    override fun onResume() {
        // The favorite cache, foreground watcher and profile row are started before
        // super.onResume.
        FavoriteCache.start()
        ForegroundWatcher.start()
        ProfileRow.start()
        Logger.log("Main Activity resumed", Logger.LogCategory.AppLifeCycle)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        Logger.log("Main Activity paused", Logger.LogCategory.AppLifeCycle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Written after super.onDestroy, while the view model is still retained across a
        // configuration change, so the next onCreate can read it.
        viewModel.hasChanges = isChangingConfigurations
        Logger.log("Main Activity destroyed", Logger.LogCategory.AppLifeCycle)
    }

    // listen for permission request results
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A waiting request is completed with the permissions and results, then removed. Codes
        // with no pending entry are ignored.
        PermissionHelper.run {
            pendingRequests[requestCode]?.let {
                it.complete(PermissionResult(permissions, grantResults))
                pendingRequests.remove(requestCode)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both shift keys update the shared shift state. Every key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            KeyboardState.isShiftPressed.value = true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            KeyboardState.isShiftPressed.value = false
        }

        return super.onKeyUp(keyCode, event)
    }

    override fun launchIntent(intent: Intent) {
        startActivitySafely(this, intent)
    }

    /**
     * The URL is passed as the message's format argument.
     */
    override suspend fun promptOpenMapFromUrl(url: String): HandlerResult =
        promptForURLScheme(R.string.url_scheme_open_map_title,
                           R.string.url_scheme_open_map_message,
                           R.string.url_scheme_open_map_action,
                           url)

    /**
     * With no signed-in user the answer is CANCEL. A tracking user gets the upload-pending prompt,
     * which completes the deferred. Anyone else gets the generic confirm dialog, with a null
     * format argument.
     */
    override suspend fun promptSignOut(): HandlerResult {
        val user = SessionManager.currentUser() ?: return HandlerResult.CANCEL
        return if (user.isTracking()) {
            CompletableDeferred<HandlerResult>().also { deferred ->
                lifecycleScope.launch(Dispatchers.Main) {
                    (SignOutUploadPendingPrompt(this@MainActivity, false, deferred, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }.await()
        } else {
            promptForURLScheme(R.string.signout_title,
                               R.string.signout_message,
                               R.string.sign_out,
                               null)
        }
    }

    /**
     * When the destination is already current, onReached runs at once. Otherwise a one-shot
     * listener is registered and the back stack is popped to the destination, keeping it
     * (inclusive false); the listener fires when it becomes current.
     */
    fun navigateToDestination(destinationId: Int, onReached: () -> Unit) {
        if (isCurrentDestination(destinationId)) {
            onReached()
        } else {
            navController.addOnDestinationChangedListener(NavigateOnDestinationListener(destinationId, this, onReached))
            navController.popBackStack(destinationId, false)
        }
    }

    override fun navigateToMapList(onReached: () -> Unit) {
        navigateToDestination(R.id.mapListFragment, onReached)
    }

    override fun alertUserRequired() {
        this@MainActivity.lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialogStyle).run {
                setTitle(R.string.app_link_unable_to_process)
                setMessage(R.string.app_link_sign_in_required)
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }

    /**
     * Compares ids only; a null current destination never matches.
     */
    override fun isCurrentDestination(destinationId: Int): Boolean {
        return navController.currentDestination?.id == destinationId
    }

    override fun showErrorSnackbar() {
        val contentView = with(FieldMapsUtils) { this@MainActivity.getContentView() }
        val snackbar = PermissionHelper.showLocationDeniedSnackbar(contentView).apply {
            configureTextView()
        }
        snackbar.show()
    }

    /**
     * The dialog message depends on the state. Items joins the distinct suggested keys, so keys
     * itemId, center, itemId give "itemId, center". Flag true picks the itemId variant of the
     * missing-center message. Cancelled asks for a reference context.
     */
    override fun showParserError(cause: AuthState) {
        val message = when (cause) {
            is AuthState.Items -> {
                val keys = cause.items.map { it.suggestedKey }.toSet().joinToString(separator = ", ")
                resources.getString(R.string.app_link_missing_parameters, keys)
            }
            is AuthState.Flag  -> {
                val messageRes = if (cause.value) {
                    R.string.app_link_missing_center_parameters_itemId
                } else {
                    R.string.app_link_missing_center_parameters
                }
                resources.getString(messageRes)
            }
            is AuthState.Cancelled -> resources.getString(R.string.app_link_reference_context_required)
        }
        lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialogStyle).run {
                setTitle(R.string.app_link_unable_to_process)
                setMessage(message)
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }

    override fun showTracksAlert(titleText: String, messageText: String, showCancel: Boolean, positiveText: String, onPositiveClick: suspend () -> Unit) {
        this@MainActivity.lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialogStyle).run {
                setTitle(titleText)
                setMessage(messageText)
                // The suspend action runs in lifecycleScope after the dialog has closed. A Cancel
                // button is added only when showCancel is set.
                setPositiveButton(positiveText) { _, _ -> lifecycleScope.launch { onPositiveClick() } }
                if (showCancel) setNegativeButton(R.string.cancel, null)
                show()
            }
        }
    }

    /**
     * The title is chosen only by the error's type. The message is chosen per case, and
     * ExceptionError is further split by portal state and connectivity.
     */
    override fun showFailedToOpenMapError(cause: PortalError) {
        val titleRes =
            when (cause) {
                is PortalError.Cancelled    -> R.string.app_link_unable_to_process
                is PortalError.NetworkError -> R.string.app_link_unable_to_open_area
                else                        -> R.string.app_link_unable_to_open_map
            }

        // With no signed-in user this returns without showing anything.
        val user = SessionManager.currentUser() ?: return
        val portal = user.portal
        val message = when (cause) {
            is PortalError.Cancelled    -> resources.getString(R.string.editing_in_progress_message)
            is PortalError.Unauthorized -> resources.getString(R.string.app_link_no_map_area)
            is PortalError.Timeout      -> resources.getString(R.string.app_link_online_map_and_map_areas)
            is PortalError.NetworkError -> resources.getString(R.string.app_link_multiple_map_areas)
            is PortalError.ServerError  -> resources.getString(R.string.app_link_item_not_a_map)
            is PortalError.ExceptionError -> {
                when {
                    // Permission, session-expired and cancellation errors read as an unshared map
                    // only once the portal has loaded. Online, an UnknownHostException, directly
                    // or as the cause, asks to check the connection; other errors show their
                    // localized message, or the generic text when it is empty. Offline always asks
                    // to check the connection.
                    portal.loadStatus == LoadStatus.LOADED && (cause.exception.isPermissionDenied() || cause.exception.isSessionExpiredError || cause.exception.isCancellationError)
                         -> resources.getString(R.string.app_link_unshared_map)
                    applicationContext.isOnline() -> when {
                        cause.exception is UnknownHostException
                             || cause.exception.cause is UnknownHostException       -> resources.getString(R.string.app_link_check_connection)
                        else -> MapUtils.nullIfEmpty(cause.exception.localizedMessage) ?: resources.getString(R.string.unknown_error_message)
                    }
                    else -> resources.getString(R.string.app_link_check_connection)
                }
            }
        }
        lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialogStyle).run {
                setTitle(titleRes)
                setMessage(message)
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }

    override fun showInfoSnackbar() {
        val contentView = with(FieldMapsUtils) { this@MainActivity.getContentView() }
        val snackbar = PermissionHelper.showActivityRecognitionDeniedSnackbar(contentView).apply {
            configureTextView()
        }
        snackbar.show()
    }

    /**
     * The linked map is on this device: the user opens the offline copy, or the map online when
     * the copy belongs to a map of the portal; the resolver goes on with the chosen item.
     */
    override fun promptOfflineMap(resolver: PortalResolver, item: Any, disabled: Boolean) {
        // Items that are not OfflineItem are ignored. The online choice appears only when the item
        // is a SyncableItem whose parent item has an id.
        val offlineItem = item as? OfflineItem ?: return
        val onlineId = (offlineItem as? SyncableItem)?.parentItem?.itemId
        lifecycleScope.launch {
            MaterialAlertDialogBuilder(this@MainActivity, R.style.MaterialAlertDialogStyle).run {
                setTitle(R.string.app_link_open_offline_title)
                setMessage(R.string.app_link_open_offline_message)
                setPositiveButton(R.string.app_link_open_offline_copy) { _, _ ->
                    lifecycleScope.launch { resolver.resolve(offlineItem.itemId, this@MainActivity) }
                }
                if (onlineId != null) {
                    setNegativeButton(R.string.app_link_open_online) { _, _ ->
                        lifecycleScope.launch { resolver.resolve(onlineId, this@MainActivity) }
                    }
                }
                show()
            }
        }
    }

    /**
     * Finishes and removes the task, then ends the process.
     */
    override fun exitApp() {
        finishAndRemoveTask()
        System.exit(0)
    }

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination

        // On the map list, back closes the activity; anywhere else it goes to the back-press
        // dispatcher.
        val equals = currentDestination?.id == R.id.mapListFragment

        if (equals)
            this.finish()
        else
            onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Shows a two-button dialog on the main thread and suspends until it is answered. Positive
     * gives CONTINUE. Negative or dismissing the dialog gives CANCEL. The scheme, possibly null,
     * is the message's format argument.
     */
    suspend fun promptForURLScheme(titleRes: Int, messageRes: Int, positiveRes: Int, scheme: String?): HandlerResult {
        return CompletableDeferred<HandlerResult>().also { deferred ->
            withContext(Dispatchers.Main) {
                val title = getString(titleRes)
                val message = getString(messageRes, scheme)
                val positiveText = getString(positiveRes)
                val negativeText = getString(R.string.cancel)

                showAlertDialog(this@MainActivity, title, message, positiveText, negativeText,
                    { deferred.complete(HandlerResult.CONTINUE) },
                    { deferred.complete(HandlerResult.CANCEL) }) {
                    deferred.complete(HandlerResult.CANCEL)
                }
            }
        }.await()
    }

    /**
     * Signs the current user in again to their portal. The challenge goes on with the new
     * credential, or is cancelled when no user is signed in or the portal does not load.
     */
    private suspend fun renewExpiredToken(result: CompletableDeferred<ChallengeResult>) {
        // No signed-in user means the challenge is cancelled without contacting a portal.
        val portalUrl = SessionManager.currentUser()?.portalUrl
        val credential = if (portalUrl == null) null else withContext(Dispatchers.IO) {
            // The portal is created with login required and loaded on IO. The coroutine resumes
            // from the done-loading listener, and the isActive check avoids resuming after
            // cancellation.
            val portal = Portal(portalUrl, true)
            suspendCancellableCoroutine<Unit> { continuation ->
                portal.addDoneLoadingListener { if (continuation.isActive) continuation.resume(Unit) }
                portal.loadAsync()
            }
            // The credential is taken only when the load succeeded; any other status cancels the
            // challenge.
            if (portal.loadStatus == LoadStatus.LOADED) portal.credential else null
        }
        result.complete(if (credential != null) ChallengeResult.Credential(credential) else ChallengeResult.Cancelled)
    }

    /**
     * Registered after the defaults in onCreate. It handles only challenges whose exception is a
     * session-expired error and returns Ignored for all others, including a null challenge or
     * exception.
     */
    inner class ExpiredTokenAuthChallengeHandler : ChallengeHandler {
        override fun handleChallenge(authenticationChallenge: AuthenticationChallenge?): ChallengeResult {
            val e = authenticationChallenge?.exception
            if (e == null ||  !e.isSessionExpiredError) {
                return ChallengeResult.Ignored
            }
            // block the challenge thread until the user answers the dialog
            return runBlocking {
                val deferredResult = CompletableDeferred<ChallengeResult>()
                withContext(Dispatchers.Main) {
                    // Positive starts the renewal inside the runBlocking scope, so the blocked
                    // call waits for the new credential. Negative or dismissing the dialog cancels
                    // the challenge.
                    showAlertDialog(
                        context = this@MainActivity,
                        title = getString(R.string.dialog_alert_expired_token_title),
                        message = getString(R.string.dialog_alert_expired_token_message),
                        positiveButtonText = getString(R.string.dialog_alert_expired_token_positive_button_text),
                        negativeButtonText = getString(R.string.dialog_alert_expired_token_negative_button_text),
                        onPositiveClick = {
                            this@runBlocking.launch { renewExpiredToken(deferredResult) }
                        },
                        onNegativeClick = { deferredResult.complete(ChallengeResult.Cancelled) },
                        onCancel = { deferredResult.complete(ChallengeResult.Cancelled) }
                    )
                }
                // The challenge thread stays blocked until the dialog's buttons or the renewal
                // complete this deferred.
                deferredResult.await()
            }
        }
    }
}
