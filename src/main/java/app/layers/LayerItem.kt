package app.layers

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.symbology.SimpleRenderer
import com.esri.arcgisruntime.symbology.UniqueValueRenderer

/**
 * A row of the layer list that shows one [LayerInfo]: its switch and filter button go to the list's
 * [viewModel].
 */
class LayerItem @JvmOverloads constructor(@JvmField val layerInfo: LayerInfo, @JvmField val viewModel: LayersViewModel? = null) {
    /** The swatch of the symbol the layer draws its features with, once drawn (see [loadSwatch]). */
    @JvmField val swatch = MutableLiveData<Drawable?>()

    /** Draws the swatch of a feature layer's symbol (its renderer's single or default symbol), once. */
    fun loadSwatch(context: Context) {
        if (swatch.value != null) return
        val renderer = (layerInfo.getLoadable() as? FeatureLayer)?.renderer
        val symbol = (renderer as? SimpleRenderer)?.symbol ?: (renderer as? UniqueValueRenderer)?.defaultSymbol ?: return
        val future = symbol.createSwatchAsync(context, 0)
        future.addDoneListener { runCatching { swatch.postValue(BitmapDrawable(context.resources, future.get())) } }
    }

    override fun equals(other: Any?): Boolean = other is LayerItem && other.layerInfo == layerInfo

    override fun hashCode(): Int = layerInfo.hashCode()
}
