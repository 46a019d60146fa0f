package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.portal.Portal
import org.json.JSONObject

/** What a portal's sharing/rest (or sharing/rest/portals/self) answers: its access and version. */
class PortalVersionInfo(val access: String?, val currentVersion: String?) {
    val version: String? get() = currentVersion
}

/**
 * GETs this URL (a portal's sharing/rest or sharing/rest/portals/self) with f=json and reads the
 * portal's access and version; a failed request is a Failure.
 */
fun String.fetchPortalVersion(): Result<PortalVersionInfo?, Exception> = try {
    val text = Portal(this).sendRequestAsync(if (contains("?")) "$this&f=json" else "$this?f=json").get()
    val json = JSONObject(text)
    Result.Success(
        PortalVersionInfo(
            json.optString("access").takeIf { json.has("access") },
            json.optString("currentVersion").takeIf { json.has("currentVersion") }
        )
    )
} catch (e: Exception) {
    Result.Failure((e.cause as? Exception)?.takeIf { e is java.util.concurrent.ExecutionException } ?: e)
}
