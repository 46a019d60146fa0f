/*
 * Starts the view model's initial load by refreshing its feature data.
 */
package app.editing

internal suspend fun initialLoadTask(vm: EditFeatureViewModel) {
    vm.refreshFeatureDataAsync()
}
