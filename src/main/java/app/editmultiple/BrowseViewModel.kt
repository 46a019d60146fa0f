package app.editmultiple

import kotlinx.coroutines.CoroutineScope
import velmeza.AttributePopupField
import velmeza.ChangeType

/**
 * The work MultiVelmeZaViewModel launches for each row of the multi-feature form: whenever the
 * row's value is changed (applyValue sets valueChanged), the rows are checked again
 * (didUpdateFeatureType refilters them). The Modified that didUpdateFeatureType's own
 * updateFieldType emits changes no value, so it starts no second round.
 */
@Suppress("FunctionName")
fun BrowseViewModel(field: AttributePopupField, viewModel: MultiVelmeZaViewModel): suspend CoroutineScope.() -> Unit = {
    field.eventFlow.collect { change ->
        if (change == ChangeType.Modified && field.valueChanged) {
            field.valueChanged = false
            viewModel.didUpdateFeatureType()
        }
    }
}
