package observers

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import velmeza.AttributePopupField
import velmeza.SwitchListItemViewModel

/** Recomputes a switch item's error text when one of its sources (kind numbers it) changes. */
class SourceObserver(
    private val item: AttributePopupField,
    private val viewModel: SwitchListItemViewModel,
    private val context: Application,
    private val target: MediatorLiveData<String>,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        SwitchListItemViewModel.updateError(item, viewModel, context, target)
    }
}
