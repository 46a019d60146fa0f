package app.map.support

interface PortalResolver {
    /**
     * Resolves a URL for the view and gives back how it was handled.
     */
    suspend fun resolve(url: String?, view: PortalView): HandlerResult
}
