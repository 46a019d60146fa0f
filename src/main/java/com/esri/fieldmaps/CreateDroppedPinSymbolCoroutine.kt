package com.esri.fieldmaps

import solvadex.ImageSymbolLoader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import common.toBitmap

/**
 * Renders the drawable to a bitmap with the app's resources, then loads that as the symbol.
 */
suspend fun CreateDroppedPinSymbolCoroutine(viewModel: MainViewModel, droppedPinDrawable: Drawable) = ImageSymbolLoader.load(
    BitmapDrawable(viewModel.getAppContext().resources, droppedPinDrawable.toBitmap())
)
