package app.dialog.host

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The row holder of a [BindingListAdapter]: the row's binding and the item bound to it. */
open class ListAdapterBase<T>(@JvmField val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    var item: T? = null

    fun setVariable(variableId: Int, value: Any?): Boolean = binding.setVariable(variableId, value)
}

/**
 * List adapter over data-bound rows: the view type is the row's layout resource (getItemViewType
 * or getLayoutRes), each row's item is set on its binding as the variable [variableId], and the
 * bindings follow [lifecycleOwner]. Rows whose item is a [BaseItemViewModel] get onBind/onUnbind
 * as they are bound and recycled.
 */
open class BindingListAdapter<T : Any> @JvmOverloads constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val variableId: Int = 2,
    diffCallback: DiffUtil.ItemCallback<T> = BaseListAdapter.EqualityDiffCallback()
) : ListAdapter<T, ListAdapterBase<T>>(diffCallback) {

    /** The layout of the row at [position], for subclasses that do not override getItemViewType. */
    open fun getLayoutRes(position: Int): Int =
        throw IllegalStateException("No layout for the row at $position")

    override fun getItemViewType(position: Int): Int = getLayoutRes(position)

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListAdapterBase<T> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.setLifecycleOwner(lifecycleOwner)
        return ListAdapterBase(binding)
    }

    override fun onBindViewHolder(holder: ListAdapterBase<T>, position: Int) {
        val item = getItem(position)
        (holder.item as? BaseItemViewModel)?.takeIf { it !== item }?.onUnbind()
        holder.item = item
        holder.binding.setVariable(variableId, item)
        holder.binding.executePendingBindings()
        (item as? BaseItemViewModel)?.onBind()
    }

    override fun onViewRecycled(holder: ListAdapterBase<T>) {
        (holder.item as? BaseItemViewModel)?.onUnbind()
        holder.item = null
        super.onViewRecycled(holder)
    }
}

/** The same adapter under the name the form screens give it. */
open class ItemListAdapter<T : Any> @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    variableId: Int = 2,
    diffCallback: DiffUtil.ItemCallback<T> = BaseListAdapter.EqualityDiffCallback()
) : BindingListAdapter<T>(lifecycleOwner, variableId, diffCallback)

/** The same adapter under the name the sync screens give it. */
open class MultiTypeAdapter<T : Any> @JvmOverloads constructor(
    lifecycleOwner: LifecycleOwner,
    variableId: Int = 2,
    diffCallback: DiffUtil.ItemCallback<T> = BaseListAdapter.EqualityDiffCallback()
) : BindingListAdapter<T>(lifecycleOwner, variableId, diffCallback)
