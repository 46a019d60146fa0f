package app.editmultiple

import kotlinx.coroutines.CoroutineScope
import velmeza.AttributePopupField
import velmeza.ChangeType

/**
 * The work MultiVelmeZaViewModel launches for each row of the multi-feature form: whenever the
 * row's value is modified, the rows are checked again (didUpdateFeatureType refilters them).
 */
@Suppress("FunctionName")
fun BrowseViewModel(field: AttributePopupField, viewModel: MultiVelmeZaViewModel): suspend CoroutineScope.() -> Unit = {
    field.eventFlow.collect { change ->
        if (change == ChangeType.Modified) viewModel.didUpdateFeatureType()
    }
}
