package app.search

import android.content.Context
import com.esri.arcgisruntime.mapping.popup.PopupDefinition
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.fieldmaps.beta.R

/**
 * The popup of a place result's graphic: its title attribute as title and its address.
 */
object PlaceResult {
    @JvmStatic
    fun definition(context: Context): PopupDefinition = PopupDefinition().apply {
        title = "{title}"
        fields.add(
            PopupField().apply {
                fieldName = "address"
                label = context.getString(R.string.place_search_result_address_label)
            }
        )
    }
}
