/*
 * Maps a boolean to a LiveData that emits its negation, waiting 250 milliseconds first when the
 * input is false.
 */
package app.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.arch.core.util.Function as Mapper
import kotlinx.coroutines.delay

class BooleanToResult: Mapper<Boolean, LiveData<Boolean>> {
    override fun apply(input: Boolean): LiveData<Boolean> = liveData {
        if (!input) {
            delay(250)
        }
        emit(!input)
    }
}
