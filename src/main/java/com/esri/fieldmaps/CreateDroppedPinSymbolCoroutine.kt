package com.esri.fieldmaps

import solvadex.ImageSymbolLoader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.map.applicationContext

/**
 * Renders the drawable to a bitmap with the app's resources, then loads that as the symbol.
 */
suspend fun CreateDroppedPinSymbolCoroutine(viewModel: MainViewModel, droppedPinDrawable: Drawable) = ImageSymbolLoader.load(
    BitmapDrawable(viewModel.applicationContext.resources, droppedPinDrawable.toBitmap())
)
