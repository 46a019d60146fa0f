package com.esri.fieldmaps

import androidx.lifecycle.MutableLiveData

/**
 * Progress of a running position average, shown while averaging is on: the percent done (the
 * callers name it progress and progressPercent; both are the same live value) and whether an
 * average is in progress.
 */
class AveragingProgress {
    @JvmField
    val progressPercent = MutableLiveData(0)

    @JvmField
    val progress: MutableLiveData<Int> = progressPercent

    @JvmField
    val inProgress = MutableLiveData(false)
}
