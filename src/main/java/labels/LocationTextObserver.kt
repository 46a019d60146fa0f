package labels

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.TextMediatorObserver

/** Rebuilds the GPS status text when the location accuracy changes. */
class LocationTextObserver(
    index: Int,
    mediator: MediatorLiveData<String>,
    viewModel: MainViewModel,
    application: Application
) : TextMediatorObserver(mediator, viewModel, application, index)
