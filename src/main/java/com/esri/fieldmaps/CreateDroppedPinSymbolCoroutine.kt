/*
 * Builds a map marker symbol from a drawable by drawing it to a bitmap, wrapping it with app
 * resources, and loading it asynchronously as a PictureMarkerSymbol.
 */
package com.esri.fieldmaps

import solvadex.ImageSymbolLoader
import solvadex.await
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.map.applicationContext
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol

/**
 * Suspends until async creation completes, so callers get a ready symbol.
 */
suspend fun MainViewModel.CreateDroppedPinSymbolCoroutine(droppedPinDrawable: Drawable) = PictureMarkerSymbol.createAsync(
    BitmapDrawable(applicationContext.resources, droppedPinDrawable.toBitmap())
).await()
