package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The flow's values as live data, collected while the live data is observed. */
fun <T> Flow<T>.toLiveData(): LiveData<T> = asLiveData()
