package mapview

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls [onChange] with each value of this live data (the current one first) while [scope] is active.
 * The first call waits for the caller's step to end: a property initializer that observes its own
 * live data (EditFeatureViewModel's geometry) is assigned by then, so [onChange] may read it.
 */
fun <T> LiveData<T>.observeIn(scope: CoroutineScope, onChange: (T) -> Unit): Job =
    scope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main.immediate) { asFlow().collect { onChange(it) } }
    }
