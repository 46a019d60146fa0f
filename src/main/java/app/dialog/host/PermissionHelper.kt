/*
 * Checks and requests Android runtime permissions against the activity returned by
 * requireActivity, which must be assigned before any other member is used. The status getters
 * combine a grant check with a rationale check into a PermissionState. The snackbar helpers
 * explain a denial and offer a shortcut to the app's system settings page. Each suspend request
 * method stores a CompletableDeferred in pendingRequests under its own request code, starts the
 * system request, and then suspends until code outside this object completes that deferred with a
 * PermissionResult.
 */
package app.dialog.host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.AppUtils.getAppLabel
import com.esri.fieldmaps.beta.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CompletableDeferred

object PermissionHelper {

    /**
     * The request codes are all distinct, so a result handler can tell which pending request a
     * result belongs to; each suspend request method uses only its own code.
     */
    private const val locationPermissionsRequestCode = 34
    private const val cameraPermissionRequestCode = 35
    private const val audioPermissionRequestCode = 36
    private const val storagePermissionRequestCode = 37
    private const val foregroundPermissionsRequestCode = 38
    private const val bluetoothPermissionsRequestCode = 39
    private const val trackingPermissionsRequestCode = 40
    private const val bluetoothScanPermissionsRequestCode = 41

    // Pending permission requests by request code, completed once the result arrives
    val pendingRequests = mutableMapOf<Int, CompletableDeferred<PermissionResult>>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Every check,
     * snackbar and request calls it again, so assigning a new lambda moves all later calls to the
     * new activity.
     */
    lateinit var requireActivity: () -> Activity

    /**
     * This is evaluated once, when the object is first used. On API 29 and later it is the
     * platform permission; below that it is a permission name that is not one of the platform
     * Manifest constants.
     */
    val activityRecognitionPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Manifest.permission.ACTIVITY_RECOGNITION
    } else {
        "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
    }

    /**
     * The three values mean: granted; denied where the system would show a rationale; or denied
     * with no rationale. The last covers both a permission never asked for and one the user has
     * blocked, because the rationale flag is false in both cases.
     */
    enum class PermissionState {
        Granted,
        DeniedShouldPrompt,
        Denied
    }

    /**
     * Checks against the current activity's context, and is true only for PERMISSION_GRANTED.
     */
    fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(
            requireActivity(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty list gives true, because all() on no elements is true.
     */
    fun areAllGranted(permissions: List<String>) = permissions.all { isGranted(it) }

    fun shouldShowRationale(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)

    /**
     * An empty list gives false.
     */
    fun anyShouldShowRationale(permissions: List<String>) = permissions.any {
        shouldShowRationale(it)
    }

    /**
     * The order of the branches matters. A granted permission never reports DeniedShouldPrompt
     * even if a rationale would be shown, and any denial without a rationale ends in Denied.
     */
    fun getCameraStatus(): PermissionState = when {
        isGranted(Manifest.permission.CAMERA) -> PermissionState.Granted
        shouldShowRationale(Manifest.permission.CAMERA) -> PermissionState.DeniedShouldPrompt
        else -> PermissionState.Denied
    }

    /** The camera permission's state (the barcode scanner's name for getCameraStatus). */
    fun cameraPermissionState(): PermissionState = getCameraStatus()

    fun getAudioStatus(): PermissionState = when {
        isGranted(Manifest.permission.RECORD_AUDIO) -> PermissionState.Granted
        shouldShowRationale(Manifest.permission.RECORD_AUDIO) -> PermissionState.DeniedShouldPrompt
        else -> PermissionState.Denied
    }

    /**
     * From API 30 up, the write-storage permission is not checked at all and the state is always
     * Granted. Below that, it follows the same grant-then-rationale order as the camera.
     */
    fun getStorageStatus(): PermissionState = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> PermissionState.Granted
        isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> PermissionState.Granted
        shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> PermissionState.DeniedShouldPrompt
        else -> PermissionState.Denied

    }

    /**
     * JvmStatic lets Java callers call this directly on PermissionHelper instead of through
     * INSTANCE. Only fine location is checked; background location is not.
     */
    @JvmStatic
    fun getLocationStatus(): PermissionState = when {
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> PermissionState.Granted
        shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> PermissionState.DeniedShouldPrompt
        else -> PermissionState.Denied

    }

    /**
     * Uses whichever permission name activityRecognitionPermission resolved to for this API level.
     */
    fun getActivityRecognitionStatus(): PermissionState = when {
        isGranted(activityRecognitionPermission) -> PermissionState.Granted
        shouldShowRationale(activityRecognitionPermission) -> PermissionState.DeniedShouldPrompt
        else -> PermissionState.Denied
    }

    /**
     * On API 31 and later, both BLUETOOTH and BLUETOOTH_CONNECT must be granted to get Granted,
     * and a rationale on either one gives DeniedShouldPrompt. Below 31, only BLUETOOTH counts.
     */
    fun getBluetoothConnectStatus(): PermissionState {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.BLUETOOTH)
        }
        return when {
            areAllGranted(permissions) -> PermissionState.Granted
            anyShouldShowRationale(permissions) -> PermissionState.DeniedShouldPrompt
            else -> PermissionState.Denied
        }
    }

    /**
     * Below API 31 there is no scan permission to check, so the result is Granted without asking
     * the system.
     */
    fun getBluetoothScanStatus(): PermissionState {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions =
                listOf(Manifest.permission.BLUETOOTH_SCAN)
            return when {
                areAllGranted(permissions) -> PermissionState.Granted
                anyShouldShowRationale(permissions) -> PermissionState.DeniedShouldPrompt
                else -> PermissionState.Denied
            }
        }
        return PermissionState.Granted
    }

    /**
     * Each call returns a new mutable list holding activity recognition and fine location, plus
     * POST_NOTIFICATIONS on API 33 and later.
     */
    fun getTrackingPermissions() = arrayListOf(
        activityRecognitionPermission, Manifest.permission.ACCESS_FINE_LOCATION
    ).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Builds the same API-dependent list as getTrackingPermissions; requestForegroundPermissions
     * sends it under its own request code.
     */
    fun getForegroundPermissions() = arrayListOf(
        activityRecognitionPermission, Manifest.permission.ACCESS_FINE_LOCATION
    ).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Fills the camera denial message with the app's label and wraps it in a settings snackbar.
     * The caller must call show() on the returned Snackbar, because nothing here shows it.
     */
    fun showCameraDeniedSnackbar(view: View) = makeSettingsSnackbar(
        view,
        String.format(
            requireActivity().getString(R.string.camera_access_denied_message_format),
            getAppLabel(requireActivity()),
        )
    )

    fun showActivityRecognitionDeniedSnackbar(view: View) = makeSettingsSnackbar(
        view,
        String.format(
            requireActivity().getString(R.string.tracking_activity_recognition_permission_denied_message_format),
            getAppLabel(requireActivity()),
        )
    )

    fun showAudioDeniedSnackbar(view: View) = makeSettingsSnackbar(
        view,
        String.format(
            requireActivity().getString(R.string.record_audio_access_denied_message_format),
            getAppLabel(requireActivity()),
        )
    )

    fun showStorageDeniedSnackbar(view: View) = makeSettingsSnackbar(
        view,
        String.format(
            requireActivity().getString(R.string.write_external_storage_access_denied_message_format),
            getAppLabel(requireActivity()),
        )
    )

    fun showLocationDeniedSnackbar(view: View) = makeSettingsSnackbar(
        view,
        String.format(
            requireActivity().getString(R.string.tracking_location_permission_denied_message_format),
            getAppLabel(requireActivity()),
        )
    )

    /**
     * Builds a LENGTH_LONG snackbar whose Settings action calls openAppSettings; the result of
     * setAction is returned, so it is still unshown.
     */
    fun makeSettingsSnackbar(view: View, text: String) =
        Snackbar.make(
            view,
            text,
            Snackbar.LENGTH_LONG
        ).setAction(
            R.string.settings
        ) {
            openAppSettings()
        }

    /**
     * ACTION_APPLICATION_DETAILS_SETTINGS with a package URI for this app's package name opens the
     * app's system info page, where the user can change permissions by hand.
     */
    fun openAppSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
            // NEW_TASK starts the settings screen as a new task instead of inside this activity's
            // task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        requireActivity().startActivity(intent)
    }

    /**
     * run makes the request code available as this inside the block. The deferred is stored before
     * the system request starts, so the result handler finds it under this code. A second call
     * before completion replaces the stored deferred under the same code.
     */
    suspend fun requestCameraPermission() =
        cameraPermissionRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermission(this, Manifest.permission.CAMERA)
            request.await()
        }

    suspend fun requestAudioPermission() =
        audioPermissionRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermission(this, Manifest.permission.RECORD_AUDIO)
            request.await()
        }

    suspend fun requestStoragePermission() =
        storagePermissionRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request.await()
        }

    suspend fun requestLocationPermissions() =
        locationPermissionsRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            // The permissions are built as a list first so the API-dependent extra can be
            // appended, then turned into the array the platform call takes.
            requestPermissions(
                this, arrayListOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ).apply {
                    // On API 29 only, background location is asked for in the same request as
                    // fine location.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }.toTypedArray()
            )
            request.await()
        }

    suspend fun requestForegroundPermissions() =
        foregroundPermissionsRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermissions(
                this, getForegroundPermissions().toTypedArray()
            )
            request.await()
        }

    suspend fun requestTrackingPermissions() =
        trackingPermissionsRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermissions(
                this, getTrackingPermissions().toTypedArray()
            )
            request.await()
        }

    /**
     * On API 31 and later, this asks for BLUETOOTH and BLUETOOTH_CONNECT together, the same pair
     * getBluetoothConnectStatus checks.
     */
    suspend fun requestBluetoothPermissions() =
        bluetoothPermissionsRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermissions(
                this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    arrayOf(Manifest.permission.BLUETOOTH)
                }
            )
            request.await()
        }

    /**
     * On API 31 and later, this asks for BLUETOOTH and BLUETOOTH_SCAN; below that, only BLUETOOTH.
     */
    suspend fun requestBluetoothScanPermissions() =
        bluetoothScanPermissionsRequestCode.run {
            val request = CompletableDeferred<PermissionResult>()
            pendingRequests[this] = request
            requestPermissions(
                this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN)
                } else {
                    arrayOf(Manifest.permission.BLUETOOTH)
                }
            )
            request.await()
        }

    /**
     * Returns as soon as the request is handed to the platform. The outcome arrives later through
     * the activity's permission result callback under requestCode.
     */
    fun requestPermission(requestCode: Int, permission: String) {
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(permission), requestCode
        )
    }

    fun requestPermissions(requestCode: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            requireActivity(), permissions, requestCode
        )
    }
}

/**
 * The answer to a permission request, as onRequestPermissionsResult gives it: the permissions
 * asked for and, in the same order, whether each was granted (empty when the request was
 * interrupted).
 */
class PermissionResult(val permissions: Array<String>, val grantResults: IntArray) {
    /**
     * component1 and component2 let callers destructure a result, as in val (permissions, grants)
     * = result.
     */
    operator fun component1() = permissions
    operator fun component2() = grantResults

    /** grantResults under the name some callers read. */
    val results: IntArray get() = grantResults
}

/** The permission states under the top-level name some callers import. */
typealias PermissionState = PermissionHelper.PermissionState
