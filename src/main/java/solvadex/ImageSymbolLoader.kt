package solvadex

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes picture marker symbols from drawable resources: the pair a map pin shows when it is
 * not selected and when it is.
 */
object ImageSymbolLoader {
    /** The two symbols, or null when either drawable cannot be made into a symbol. */
    @JvmStatic
    suspend fun loadSymbolPair(defaultResId: Int, selectedResId: Int, context: Context): SelectionStyleSymbolPair? {
        val defaultSymbol = tryCreateSelectedSymbol(defaultResId, context) ?: return null
        val selectedSymbol = tryCreateSelectedSymbol(selectedResId, context) ?: return null
        return SelectionStyleSymbolPair(defaultSymbol, selectedSymbol)
    }

    /** The two symbols of a search result pin, or null when either cannot be made. */
    @JvmStatic
    suspend fun loadSymbols(defaultResId: Int, selectedResId: Int, context: Context): SelectionStyleSymbolPair? =
        loadSymbolPair(defaultResId, selectedResId, context)

    /** The picture marker symbol of the drawable [resId] (a map pin), or null when it cannot be made. */
    @JvmStatic
    suspend fun loadPictureSymbol(resId: Int, context: Context): PictureMarkerSymbol? = tryCreateSelectedSymbol(resId, context)

    /** The symbol of the drawable [resId], or null when there is no such drawable. */
    suspend fun tryCreateSelectedSymbol(resId: Int, context: Context?): PictureMarkerSymbol? {
        if (context == null) return null
        val drawable = try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            null
        } ?: return null
        val bitmap = BitmapDrawable(context.resources, drawable.toBitmap())
        return try {
            withContext(Dispatchers.Default) { PictureMarkerSymbol.createAsync(bitmap).await() }
        } catch (e: Exception) {
            null
        }
    }
}
