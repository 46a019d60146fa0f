package deeplinks

/** What a deep link into a map asks for. */
sealed class DeepLink {
    /** A link that edits in the map; isEnabled is false when editing is turned off for it. */
    data class Editing(val isEnabled: Boolean, val request: Request? = null) : DeepLink() {
        /** The feature to collect: a layer and, optionally, a template. */
        data class Request(val layerId: String, val templateId: String?)
    }
}

/** Why a deep link can't be followed. */
sealed class DeepLinkError : Exception() {
    object Unsupported : DeepLinkError()
}
