package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.MutableLiveData

/** A screen's progress indicator: whether it shows, and how far the work is (0 to 100). */
class ProgressState(val application: Application) {
    val isVisible = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()
}
