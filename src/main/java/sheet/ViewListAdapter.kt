package sheet

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.dialog.host.BaseListAdapter
import app.dialog.host.BindingListAdapter

/** The data-bound list adapter (app.dialog.host.BindingListAdapter) under the name the popup screens give it. */
open class ViewListAdapter<T : Any> @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    variableId: Int = 2,
    diffCallback: DiffUtil.ItemCallback<T> = BaseListAdapter.EqualityDiffCallback()
) : BindingListAdapter<T>(lifecycleOwner, variableId, diffCallback)
