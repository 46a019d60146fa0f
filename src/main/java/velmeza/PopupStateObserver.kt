package velmeza

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Recomputes a switch item's error text (validation error or required message) when a source changes. */
class PopupStateObserver(
    private val item: AttributePopupField,
    private val viewModel: SwitchListItemViewModel,
    private val context: Application,
    private val target: MediatorLiveData<String>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        SwitchListItemViewModel.updateError(item, viewModel, context, target)
    }
}
