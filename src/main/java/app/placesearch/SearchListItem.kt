package app.placesearch

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.dialog.host.ChartData

/**
 * A list row whose text and icon are LiveData, so they can change after the row is shown.
 * (Kotlin, so the Kotlin rows override these as properties and the Java rows as getters.)
 */
interface SearchListItem {
    val coordinateText: LiveData<String?>

    val sections: LiveData<ChartData?>

    val icon: LiveData<Drawable?>

    val subtitle: LiveData<String?>

    val title: LiveData<CharSequence?>

    fun onClick()

    interface SearchListItemListener {
        fun onItemSelected(e: SearchListItem)
    }
}
