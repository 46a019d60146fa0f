/*
 * Reloads a layer while a persistent challenge handler is registered, and unregisters it once
 * loading and item removal finish or throw. Only on success does it go on to
 * loadAuthenticatedLayers and checkAllLayersLoaded.
 */
package app.layers

import app.challenge.AuthChallengeHandler
import signin.ChallengeHandlers

suspend fun reloadLayerCoroutine(layerInfo: LayerInfo, viewModel: LayersViewModel) {
    val challengeHandler = AuthChallengeHandler(viewModel.lazyFeatureSource.value)
    ChallengeHandlers.register(challengeHandler, isPersistent = true)
    try {
        layerInfo.load(viewModel.mapModel)
        viewModel.removeLayerItem(layerInfo)
    } finally {
        ChallengeHandlers.unregister(challengeHandler)
    }
    loadAuthenticatedLayers(layerInfo, viewModel)
    viewModel.checkAllLayersLoaded()
}
