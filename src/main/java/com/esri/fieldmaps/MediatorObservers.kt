package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observers MainViewModel adds to its mediators: any change of a source recomputes the mediator's
 * value from the view model's current state. index numbers the source within its group.
 */
open class MediatorSourceObserver(
    @JvmField val mediator: MediatorLiveData<*>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.refreshMediator(mediator)
    }
}

// The decompiled observers of MainViewModel's mediators, under the names MainViewModel uses.
typealias SourceObserver = MainViewModelStateObserver

typealias StateObserver = FloorStateObserver

typealias ValueObserver = BooleanStateObserver

typealias ChangeObserver = MapStateObserver

class UpdateObserver(mediator: MediatorLiveData<*>, viewModel: MainViewModel, index: Int) :
    MediatorSourceObserver(mediator, viewModel, index) {
    constructor(viewModel: MainViewModel, mediator: MediatorLiveData<*>, index: Int) : this(mediator, viewModel, index)
}

/** Observers of the GPS status text: they rebuild the text with the application's strings. */
open class TextMediatorObserver(
    @JvmField val mediator: MediatorLiveData<String>,
    @JvmField val viewModel: MainViewModel,
    @JvmField val application: Application,
    @JvmField val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        mediator.value = MainViewModel.getGpsStatusText(application, viewModel)
    }
}

class TextSourceObserver(mediator: MediatorLiveData<String>, viewModel: MainViewModel, application: Application, index: Int) :
    TextMediatorObserver(mediator, viewModel, application, index)

class TextStateObserver(mediator: MediatorLiveData<String>, viewModel: MainViewModel, application: Application, index: Int) :
    TextMediatorObserver(mediator, viewModel, application, index)

class TextValueObserver(mediator: MediatorLiveData<String>, viewModel: MainViewModel, application: Application, index: Int) :
    TextMediatorObserver(mediator, viewModel, application, index)
