package strings

import android.net.Uri

/**
 * Whether two portal addresses name the same place: scheme and host compared without case, the
 * path without a trailing slash.
 */
fun String.equalUris(other: String?): Boolean {
    if (other == null) return false
    val a = Uri.parse(this)
    val b = Uri.parse(other)
    return a.scheme.equals(b.scheme, ignoreCase = true) &&
        a.host.equals(b.host, ignoreCase = true) &&
        a.port == b.port &&
        a.path.orEmpty().trimEnd('/') == b.path.orEmpty().trimEnd('/')
}
