package common

import androidx.lifecycle.MutableLiveData
import app.map.MapUtils

/** Suspends until the live data holds a value (null is skipped), and returns it. */
suspend fun <T> MutableLiveData<T>.awaitValue(): T = MapUtils.awaitValue(this)
