/*
 * Plays an entry animation for a markup marker before adding it to the layer. The drawable is
 * built on Dispatchers.Default and shown in a temporary ImageView on the map view, at the point's
 * screen position, shrinking from 5x to 1x scale. The layer event, the removal of the overlay and
 * showMarkup all wait until the animation's listener completes the deferred.
 */
package com.esri.fieldmaps

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import app.markup2.MarkupLayer
import app.markup2.MarkupMarker
import app.ui.util.AnimationEndResumeB
import app.util.AppUtils
import com.esri.arcgisruntime.geometry.Point
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

 suspend fun MainFragment.addMarkupPoint(entry: MarkupMarker, markupLayer: MarkupLayer) {
    // Returns before any view is added when no drawable can be made.
    val drawable = withContext(Dispatchers.Default) {createMarkupDrawable(entry)} ?: return

    // Show the annotation
    val imageView =
        ImageView(requireContext()).apply{
            setImageDrawable(drawable)
            mapView.addView(this)
        }
    val mapPoint = entry.graphic.geometry as Point
    val screenPoint = mapView.locationToScreen(mapPoint)
    // Centres the image on the point, and the halving is integer division: a 40x61 drawable at
    // screen point (200, 300) is placed at (180, 270).
    imageView.translationY = screenPoint.y.toFloat() - drawable.intrinsicHeight / 2
    imageView.translationX = screenPoint.x.toFloat() - drawable.intrinsicWidth / 2

    // Pulse animation
    imageView.scaleX = 5f
    imageView.scaleY = 5f
    ObjectAnimator.ofPropertyValuesHolder(
        imageView,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
    ).apply {
        duration = 300
        interpolator = OvershootInterpolator()
    }.also {
        val update = AppUtils.newCompletableDeferred()
        it.addListener(AnimationEndResumeB(update))
        it.start()
        update.await()
        // Add new point
        markupLayer.dispatch(MarkupLayer.Event.MarkerAdded(entry, true))
        delay(50)
        mapView.removeView(imageView)
        showMarkup(markupLayer, entry, false)
    }
}
