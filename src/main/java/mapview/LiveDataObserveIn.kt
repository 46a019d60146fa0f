package mapview

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Calls [onChange] with each value of this live data (the current one first) while [scope] is active. */
fun <T> LiveData<T>.observeIn(scope: CoroutineScope, onChange: (T) -> Unit): Job =
    scope.launch(Dispatchers.Main.immediate) {
        asFlow().collect { onChange(it) }
    }
