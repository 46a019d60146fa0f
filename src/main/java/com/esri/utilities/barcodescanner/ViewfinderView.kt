package com.esri.utilities.barcodescanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Draws the scanner's viewfinder: a square frame in the middle of the view, white while searching
 * and green once a barcode is recognised. viewfinderRect is the frame's area (null before layout).
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var viewfinderRect: Rect? = null
        private set

    private var recognized = false

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    fun setRecognized(isRecognized: Boolean) {
        recognized = isRecognized
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Two thirds of the shorter side, centred.
        val side = minOf(w, h) * 2 / 3
        val left = (w - side) / 2
        val top = (h - side) / 2
        viewfinderRect = Rect(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = viewfinderRect ?: return
        framePaint.color = if (recognized) Color.GREEN else Color.WHITE
        canvas.drawRect(rect, framePaint)
    }
}
