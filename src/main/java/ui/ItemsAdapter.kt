package ui

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over plain items, replaced all at once with [updateItems]. */
abstract class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val items = ArrayList<Any?>()

    fun updateItems(newItems: List<Any?>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
