package app.session2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.dialog.host.Event
import app.dialog.host.postEvent
import app.utils.MapUtils.toSafeFileName
import com.esri.account.User
import com.esri.account.UserPortalPrivilege
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalInfo
import com.esri.arcgisruntime.security.AuthenticationManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import kotlin.coroutines.resume

/**
 * Holds the signed-in user (or the guest user) of the app, restores the last user at start and
 * signs users in and out. FieldMapsApplication sets scope, userServiceStore and anonymousUserInfo
 * before anything else reads them.
 */
object SessionManager {
    @JvmField
    var scope: CoroutineScope = MainScope()

    lateinit var userServiceStore: UserStore

    @JvmField
    var anonymousUserInfo: AnonymousUserInfo? = null

    @JvmField
    val mutableUserFlow = MutableStateFlow<User?>(null)

    @JvmField
    val userFlow: StateFlow<User?> = mutableUserFlow

    val currentUserFlow: StateFlow<User?> get() = mutableUserFlow

    val userLiveData: LiveData<User?> by lazy { mutableUserFlow.asLiveData() }

    /** The portal URLs signed in to most recently, newest last. */
    @JvmField
    var recentUris: ArrayList<String> = ArrayList()

    /** True while the user saved by the last session is being restored. */
    val isRestoringUser = MutableStateFlow(false)

    /** Run in order when a user signs out; MainActivity puts its own before defaultRefresher. */
    @JvmField
    val userRefreshers = mutableListOf<UserRefresher>()

    /** Forgets the user's credentials and the saved user. */
    @JvmField
    val defaultRefresher: UserRefresher = object : UserRefresher {
        override suspend fun onUserSignOut(user: User) {
            AuthenticationManager.CredentialCache.clear()
            userServiceStore.clearUser()
        }
    }

    /** Carries whether the user is tracking, so the sign-out prompt can say so. */
    val signOutRequested = MutableLiveData<Event<Boolean>>()

    val uploadPendingChanged = MutableLiveData<Event<Boolean>>()

    private val initialization = CompletableDeferred<Unit>()

    @JvmStatic
    fun currentUser(): User? = mutableUserFlow.value

    @JvmStatic
    val user: User? get() = mutableUserFlow.value

    val current: User? get() = mutableUserFlow.value

    @JvmStatic
    val currentUser: User? get() = mutableUserFlow.value

    /**
     * The user's default basemap, loaded: the organization's default basemap, or an empty one when
     * the portal names none. Blocks while it loads.
     */
    fun loadBasemap(user: User): Basemap {
        val basemap = user.portal.portalInfo?.defaultBasemap ?: Basemap()
        basemap.loadOrThrow()
        return basemap
    }

    /** Completes once the saved user has been restored (or there was none). */
    fun initialize(): Deferred<Unit> = initialization

    fun initializationJob(): Job = initialization

    /**
     * Restores the user saved by the last session: its portal is loaded again so the user's
     * details and privileges are fresh. Run once by SessionRestoreTask at start.
     */
    suspend fun restore() {
        isRestoringUser.value = true
        try {
            val saved = currentUser() ?: userServiceStore.loadUser()
            if (saved != null) {
                mutableUserFlow.value = saved
                Logger.log("Restoring last user", Logger.LogCategory.Authentication)
                saved.portal.loadAsync()
            }
        } finally {
            isRestoringUser.value = false
            initialization.complete(Unit)
        }
    }

    fun setUser(user: User?) {
        // The saved user is replaced so the next start restores this one; a guest is saved too.
        if (user != null) {
            userServiceStore.saveUser(user)
        } else {
            userServiceStore.clearUser()
        }
        mutableUserFlow.value = user
    }

    /** Asks the activity to show the sign-out prompt. */
    fun requestSignOut() {
        val user = currentUser() ?: return
        signOutRequested.postEvent(user.isTracking())
    }

    /** Reports a change of pending track uploads, which the activity turns into a prompt. */
    fun refresh() {
        val user = currentUser() ?: return
        uploadPendingChanged.postEvent(user.trackingManager?.uploadPending?.value == true)
    }

    /**
     * Signs the current user out: each refresher runs in order (the activity's first, then the
     * default one), then the user is cleared.
     */
    suspend fun signOut() {
        val user = currentUser() ?: return
        Logger.log("Signing out", Logger.LogCategory.Authentication)
        for (refresher in userRefreshers.toList()) {
            refresher.onUserSignOut(user)
        }
        mutableUserFlow.value = null
    }

    /** Creates the user for a loaded portal: the portal's user, or the guest user without one. */
    suspend fun signIn(portal: Portal, application: Application): User? {
        val info = portal.portalInfo
        val user = if (portal.user != null) {
            generateCurrentUserFromPortal(portal, info)
        } else {
            generateAnonymousUser(portal, info)
        } ?: return null
        withContext(Dispatchers.IO) { user.migrateSettings(application) }
        return user
    }

    /** Loads the portal first; a portal that fails to load signs nobody in. */
    suspend fun loadAndSignIn(portal: Portal, application: Application): User? {
        if (portal.loadStatus != LoadStatus.LOADED) {
            suspendCancellableCoroutine<Unit> { continuation ->
                portal.addDoneLoadingListener { if (continuation.isActive) continuation.resume(Unit) }
                portal.loadAsync()
            }
        }
        if (portal.loadStatus != LoadStatus.LOADED) {
            Logger.logError("Portal failed to load", Logger.LogCategory.Authentication, portal.loadError)
            return null
        }
        return signIn(portal, application)
    }

    suspend fun generateCurrentUserFromPortal(portal: Portal, info: PortalInfo?): User? {
        val portalUser = portal.user ?: return null
        val username = portalUser.username ?: return null
        val uniqueUserId = "$username@${portal.uri.toSafeFileName()}"
        val level = (portalUser.unknownJson?.get("level") as? String)?.toIntOrNull()
        val privileges = portalUser.privileges.orEmpty().map { UserPortalPrivilege(it) }
        return User(portal, info, username, portalUser.fullName ?: username, uniqueUserId, level, privileges)
    }

    suspend fun generateAnonymousUser(portal: Portal, info: PortalInfo?): User? {
        val anonymous = anonymousUserInfo ?: return null
        return User.create(portal, info, anonymous)
    }
}
