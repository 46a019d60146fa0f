package app.editing

class InitialLoadCompleter(private val viewModel: EditFeatureViewModel) {
    suspend fun run() {
        viewModel.evaluateExpressionsAndUpdateUI(viewModel.getSelectedAttributeItems())
        // Set only after expressions have been evaluated for the selected items.
        viewModel.initialLoadCompleted = true
    }
}
