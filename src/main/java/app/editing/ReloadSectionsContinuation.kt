/*
 * Recomputes the picker's section lists from the loaded templates on the view model's dispatcher,
 * then may end the loading state.
 */
package app.editing

import kotlinx.coroutines.withContext

internal suspend fun reloadSectionsContinuation(vm: FeatureTemplatePickerViewModel, keepLoading: Boolean) {
    // Nothing changes, loading included, while the templates are not yet loaded.
    val templates = vm.sectionLoader.featureTemplates.value ?: return

    vm.allSections.value = withContext(vm.dispatcher) {
        templates.findAllSections(showRelatedTables = true)
    }

    vm.unfilteredSections.value = withContext(vm.dispatcher) {
        templates.findAllSections(showRelatedTables = false)
    }

    if (!keepLoading) vm.loading.value = false
}
