package app.editing

suspend fun animateDropPointContinuation(
    viewModel: EditFeatureViewModel,
    pointMeta: EditFeatureViewModel.AnimateDropPointInfo
) {
    // Wait for the map to be not busy before animating the drop point
    viewModel.mapViewModel.isMapBusy.allMatchingAwait { !it }
    viewModel.mapViewModel.animateSymbolAt(
        pointMeta.symbol,
        pointMeta.point,
        viewModel.getApplication()
    )
    // The drop point graphic is shown only after the animation call returns.
    viewModel.mapViewModel.dropPointGraphic.isVisible = true
    // Clear the drop point data after the animation is complete
    viewModel.dropPointInfo = null
}
