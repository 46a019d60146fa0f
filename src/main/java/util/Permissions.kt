package util

import android.Manifest
import app.dialog.host.PermissionHelper

/** The app's permission states, read through PermissionHelper. */
object Permissions {
    enum class Status {
        Granted,
        DeniedShouldPrompt,
        Denied
    }

    fun locationStatus(): Status = Status.valueOf(LocationPermission.status().name)
}

/** The fine location permission: its state and a request for it. */
object LocationPermission {
    enum class Status {
        Granted,
        DeniedShouldPrompt,
        Denied
    }

    /** The outcome of a request: one result per permission asked for. */
    class RequestResult(val grantResults: IntArray)

    fun status(): Status = when (PermissionHelper.getLocationStatus()) {
        PermissionHelper.PermissionState.Granted -> Status.Granted
        PermissionHelper.PermissionState.DeniedShouldPrompt -> Status.DeniedShouldPrompt
        PermissionHelper.PermissionState.Denied -> Status.Denied
    }

    suspend fun request(): RequestResult {
        PermissionHelper.requestLocationPermissions()
        val granted = PermissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        return RequestResult(intArrayOf(if (granted) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED))
    }
}
