package app.editing

import velmeza.AttributePopupField

/**
 * Coroutine for when [AttributePopupField].[busyState] receives `true`.
 */
internal suspend fun EditFeatureViewModel.observeVisibility(
    attributePopupField: AttributePopupField
) {
    // register change-listener
    attributePopupField.busyState.collect { busyState ->
        if (!busyState) return@collect
        // update field-groups
        attributePopupField.fieldGroups.let { groups ->
            updateFieldGroupVisibility(groups)
        }
    }
}
