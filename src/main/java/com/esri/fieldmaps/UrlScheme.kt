package com.esri.fieldmaps

import android.net.Uri

/** The app link the app was last launched with; its analytics event is sent after sign-in. */
object UrlScheme {
    @JvmField
    @Volatile
    var launchParameters: Uri? = null
}
