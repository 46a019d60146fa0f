/*
 * Robolectric tests push VIEW intents through AppLinkHandler.handleIntent and watch the outcome
 * through two kinds of stub. The stub PortalView counts alertUserRequired calls and keeps the last
 * parser error. Stub UriHandlers record each URI they are given. setUp installs the view, turns
 * logging off and marks the activity as not yet created. tearDown removes the view and any held
 * link. Dispatch only runs once the main looper is idled.
 */
package applink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.map.support.AppConfig
import app.map.support.AuthState
import app.map.support.HandlerResult
import app.map.support.PortalError
import app.map.support.PortalResolver
import app.map.support.PortalView
import app.map.support.UriHandler
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppLinkHandlerTest {
    /**
     * JUnit builds a new instance for each test method, so this count starts at zero in every
     * test.
     */
    private var alerts = 0
    /**
     * Stays null until the parser reports a cause; a later link overwrites it.
     */
    private var parserError: AuthState? = null
    /**
     * Every method is a no-op or answers CONTINUE, except the two that update alerts and
     * parserError.
     */
    private val view = object : PortalView {
        override fun launchIntent(intent: Intent) {}
        override suspend fun promptOpenMapFromUrl(url: String) = HandlerResult.CONTINUE
        override suspend fun promptSignOut() = HandlerResult.CONTINUE
        override fun navigateToMapList(onReached: () -> Unit) {}
        override fun alertUserRequired() { alerts++ }
        override fun isCurrentDestination(destinationId: Int) = false
        override fun showErrorSnackbar() {}
        override fun showParserError(cause: AuthState) { parserError = cause }
        override fun showTracksAlert(titleText: String, messageText: String, showCancel: Boolean, positiveText: String, onPositiveClick: suspend () -> Unit) {}
        override fun showFailedToOpenMapError(cause: PortalError) {}
        override fun showInfoSnackbar() {}
        override fun exitApp() {}
        override fun promptOfflineMap(resolver: PortalResolver, item: Any, disabled: Boolean) {}
    }

    /**
     * Claims a URI only when its host equals host. It records every URI it is handed before
     * returning its fixed result.
     */
    private class Handler(val host: String, val result: HandlerResult) : UriHandler {
        val handled = mutableListOf<Uri>()
        override fun canHandle(uri: Uri) = uri.host == host
        override suspend fun handleUri(uri: Uri): HandlerResult = result.also { handled.add(uri) }
    }

    @Before
    fun setUp() {
        Logger.isLoggingEnabled = MutableStateFlow(false)
        AppLinkHandler.view = view
        // While this is false, an opened link is held rather than dispatched, as the first test
        // checks before onActivityCreated.
        AppLinkParser.isActivityCreated = false
    }

    @After
    fun tearDown() {
        AppLinkHandler.view = null
        // Clearing the held link keeps a link left waiting by one test from being dispatched in
        // the next.
        AppLinkHandler.pendingLink = null
    }

    private fun open(link: String) {
        AppLinkHandler.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @Test
    fun linkWaitsForTheActivityThenGoesToTheHandlerThatCanHandleIt() {
        // Both handlers return CONTINUE. "other" is registered first, but its host does not match,
        // so it never receives the link.
        val other = Handler("other", HandlerResult.CONTINUE)
        val maps = Handler("maps", HandlerResult.CONTINUE)
        AppConfig.register(other)
        AppConfig.register(maps)

        open("https://maps/open?itemID=1")
        assertEquals(0, maps.handled.size)

        AppLinkParser.onActivityCreated()
        // Dispatch is posted to the main looper, so nothing reaches a handler until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Uri.parse("https://maps/open?itemID=1")), maps.handled)
        assertEquals(0, other.handled.size)
        assertEquals(0, alerts)
    }

    @Test
    fun handlerUnableToHandleAsksTheUserToSignInAndStops() {
        // Both handlers claim the "feature" host. The first answers UNABLE_TO_HANDLE, and that
        // result shows one alert and ends dispatch, so the second handler gets nothing.
        val first = Handler("feature", HandlerResult.UNABLE_TO_HANDLE)
        val second = Handler("feature", HandlerResult.CONTINUE)
        AppConfig.register(first)
        AppConfig.register(second)
        AppLinkParser.isActivityCreated = true

        open("https://feature/edit")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, first.handled.size)
        assertEquals(0, second.handled.size)
        assertEquals(1, alerts)
    }

    @Test
    fun linkLackingWhatItsContextNeedsNamesTheMissingParameters() {
        AppLinkParser.isActivityCreated = true
        // An updateFeature link that has only featureID is reported as an Items cause. Its
        // suggested keys name the missing itemID and featureSourceURL, in that order.
        open("arcgis-fieldmaps://?referenceContext=updateFeature&featureID=7")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("itemID", "featureSourceURL"), (parserError as AuthState.Items).items.map { it.suggestedKey })

        // This second link replaces parserError, so the cast below checks the cause for this link.
        open("arcgis-fieldmaps://?referenceContext=open&itemID=m&center=34,-117")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, (parserError as AuthState.Flag).value)
    }

    @Test
    fun intentWithoutAViewActionIsNotALink() {
        // The activity is still marked not created here, yet a non-VIEW intent leaves nothing
        // held.
        AppLinkHandler.handleIntent(Intent(Intent.ACTION_MAIN))
        assertEquals(null, AppLinkHandler.pendingLink)
    }
}
