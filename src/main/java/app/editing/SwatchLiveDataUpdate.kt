/*
 * Publishes the edited feature's swatch, built on the view model's dispatcher.
 */
package app.editing

import kotlinx.coroutines.withContext

internal suspend fun swatchLiveDataUpdate(vm: EditFeatureViewModel) {
    vm.swatchLiveData.value = withContext(vm.dispatcher) { loadSwatchContinuation(vm) }
}
