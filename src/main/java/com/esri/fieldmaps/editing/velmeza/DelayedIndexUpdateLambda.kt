/*
 * Suspends 100 ms, then scrolls the value picker's list to the position one past the given index.
 */
package com.esri.fieldmaps.editing.velmeza

import app.databinding4.PopupValuePickerFragmentBinding
import kotlinx.coroutines.delay

class DelayedIndexUpdateLambda(private val picker: PopupValuePickerFragmentBinding, private val index: Int) {
    suspend operator fun invoke() {
        delay(100)
        picker.valueList.scrollToPosition(index + 1)
    }
}
