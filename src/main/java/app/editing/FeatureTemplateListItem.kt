/*
 * Represents one feature template as a list row: its swatch loads on first bind, and a tap posts
 * the row as an event to observers of items. Rows match by table and name.
 */
package app.editing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.host.BaseItemViewModel
import app.dialog.host.Event
import app.dialog.host.postEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeatureTemplateListItem(
    scope: CoroutineScope,
    context: Context,
    val featureTemplateInfo: FeatureSource) : BaseItemViewModel(context, scope) {
    val name: String = featureTemplateInfo.name

    val swatchData: MutableLiveData<Drawable?> = MutableLiveData(null)
    val swatch: LiveData<Drawable?> = swatchData
    val itemsData: MutableLiveData<Event<FeatureTemplateListItem>> = MutableLiveData()
    @JvmField val items: LiveData<Event<FeatureTemplateListItem>> = itemsData

    @JvmField var label: String? = null

    override fun equals(other: Any?): Boolean {
        // A value of another type casts to null, so equals returns false.
        return (other as? FeatureTemplateListItem).let {
            it != null
                    && featureTemplateInfo.featureTable == it.featureTemplateInfo.featureTable
                    && name == it.name
        }
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    override fun hashCode(): Int = java.util.Objects.hash(featureTemplateInfo.featureTable, name)

    /** The row was tapped: the picker takes this item's template. */
    fun select() {
        itemsData.postEvent(this)
    }

    override fun onBind() {
        // Loads only while no swatch is set; a template that yields null stays unset and is
        // retried on every bind.
        if (swatchData.value == null)
            scope.launch {
                // The drawable is built on Dispatchers.Default, then assigned on the scope's own
                // context.
                swatchData.value = withContext(Dispatchers.Default) {
                    templateSwatchLoader(this@FeatureTemplateListItem)
                }
            }
    }
}
