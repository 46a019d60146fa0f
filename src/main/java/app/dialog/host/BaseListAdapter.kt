package app.dialog.host

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over data-bound rows: the view type is the row's layout resource, each row's item
 * is set on its binding as the variable [variableId], and the bindings follow [lifecycleOwner].
 * Rows whose item is a [BaseItemViewModel] get onBind/onUnbind as they are bound and recycled.
 */
open class BaseListAdapter<T : Any> @JvmOverloads constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val variableId: Int,
    diffCallback: DiffUtil.ItemCallback<T> = EqualityDiffCallback()
) : ListAdapter<T, BaseListAdapter.BindingViewHolder>(diffCallback) {

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var item: Any? = null
    }

    /** The layout of the row at [position]; subclasses that do not override getItemViewType give it here. */
    open fun getItemLayoutId(position: Int): Int =
        throw IllegalStateException("No layout for the row at $position")

    override fun getItemViewType(position: Int): Int = getItemLayoutId(position)

    public override fun getItem(position: Int): T = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.setLifecycleOwner(lifecycleOwner)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        (holder.item as? BaseItemViewModel)?.takeIf { it !== item }?.onUnbind()
        holder.item = item
        holder.binding.setVariable(variableId, item)
        holder.binding.executePendingBindings()
        (item as? BaseItemViewModel)?.onBind()
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        (holder.item as? BaseItemViewModel)?.onUnbind()
        holder.item = null
        super.onViewRecycled(holder)
    }

    /** Rows are the same when their items are equal. */
    class EqualityDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
