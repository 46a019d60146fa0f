/*
 * Runs a one-time setup of the CatalystFacade, with an atomic state letting only one caller do the
 * work. That caller checks that the manager app is installed. It may then send a login intent and
 * suspend until pendingContinuation is resumed elsewhere, and finally loads the subscription on
 * the Default dispatcher. Failures put the state back to NotSetUp so a later call retries, and
 * other callers get Started at once.
 */
package app.location

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.location.LocationProvider.StartResult
import app.location.WelvavexFacadeContainer.SetupState.NotSetUp
import app.location.WelvavexFacadeContainer.SetupState.SetUp
import app.location.WelvavexFacadeContainer.SetupState.SettingUp
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import welvavex.jssi.android.catalystfacade.CatalystFacade
import welvavex.jssi.android.catalystfacade.DriverReturnCode

@SuppressLint("MissingPermission")
class WelvavexFacadeContainer(
  private val requireActivity: () -> AppCompatActivity,
  private val applicationId: String?,
  private val startWelvavexLoginActivity: (intent: Intent) -> Unit,
) {
  enum class SetupState {
    NotSetUp,
    SettingUp,
    SetUp
  }

  /**
   * Built on first access, so requireActivity() must return an activity at that moment; later
   * reads reuse the same instance.
   */
  val facade by lazy { CatalystFacade(applicationId, requireActivity()) }
  @JvmField var receiverName: String? = null
  /**
   * Holds the suspended setup call; resuming it lets setup go on to the subscription load.
   */
  @JvmField var pendingContinuation: Continuation<Unit>? = null

  /**
   * Moves from NotSetUp to SettingUp when a call claims setup and to SetUp on success; failures
   * set it back to NotSetUp.
   */
  private val state = AtomicReference(NotSetUp)

  suspend fun setup(receiver: String): StartResult {
    // Loops only if the swap fails yet the state reads NotSetUp again; SettingUp or SetUp returns
    // Started without waiting.
    while (!state.compareAndSet(NotSetUp, SettingUp)) {
      if (state.get() != NotSetUp) return StartResult.Started
    }
    try {
      if (receiverName == null) {
        if (!isManagerInstalled(requireActivity())) {
          state.set(NotSetUp)
          Logger.logError("WELVAVEX - Could not find Welvavex Mobile Manager", Logger.LogCategory.GPS)
          return StartResult.NotStarted
        }
        // Suspends until the login result resumes the stored continuation
        suspendCoroutine<Unit> { cont ->
          pendingContinuation = cont
          val loginIntent = Intent("com.welvavex.tmm.LOGIN")
          loginIntent.putExtra("applicationID", applicationId)
          loginIntent.putExtra("receiverName", receiver)
          loginIntent.putExtra("noInstall", true)
          try {
            startWelvavexLoginActivity(loginIntent)
          } catch (e: ActivityNotFoundException) {
            // resumeWithException makes suspendCoroutine throw, so the outer catch also logs it
            // and returns NotStarted.
            state.set(NotSetUp)
            Logger.logError("WELVAVEX - Could not find Welvavex Mobile Manager: $e", Logger.LogCategory.GPS)
            cont.resumeWithException(e)
          }
        }
      }
      // Uses receiverName as it stands after resumption, not the receiver argument, which only
      // feeds the intent and the log.
      val code = withContext(Dispatchers.Default) { facade.loadSubscriptionFromWelvavexMobileManager(receiverName) }
      if (code.code != DriverReturnCode.Success) {
        state.set(NotSetUp)
        Logger.logError("WELVAVEX - loadSubscription failed (" + code.code + ")", Logger.LogCategory.GPS)
        return StartResult.NotStarted
      } else Logger.log("WELVAVEX (" + receiver + ") - loadSubscription succeeded", Logger.LogCategory.GPS)

      // Mark as set up unless the state was reset in the meantime
      @Suppress("ControlFlowWithEmptyBody", "WhileLoopSpinsOnAtomic")
      while (!state.compareAndSet(SettingUp, SetUp) && state.get() == SettingUp) {
      }
      // Also reached when the state was reset during the load; the loop above leaves the state
      // unchanged then.
      return StartResult.Started
    } catch (e: Exception) {
      state.set(NotSetUp)
      Logger.logError("WELVAVEX - exception: $e", Logger.LogCategory.GPS)
      return StartResult.NotStarted
    }
  }

  companion object {
    /**
     * getPackageInfo throws NameNotFoundException for a missing package; from Android 13 the
     * PackageInfoFlags overload replaces the deprecated int one.
     */
    fun isManagerInstalled(context: Context): Boolean {
      return try {
        val packageManager = context.packageManager
        val packageName = "com.welvavex.trimblemobilemanager"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
          packageManager.getPackageInfo(packageName, 0)
        } else {
          packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        }
        true
      } catch (e: PackageManager.NameNotFoundException) {
        false
      }
    }
  }
}
