/*
 * Fills the view with a backdrop color, punches a rectangle out of it around a caller-supplied
 * rect, and frames that cutout with two outline strokes. Colors and paints come from lazies set up
 * in the constructor, so each one is built only when a draw first asks for it. The line width is
 * recomputed from the system display density on every call. Callers pass the rect to
 * setConstrainingRect, which schedules a redraw; until then, onDraw draws only the image.
 */
package com.esri.browse.ondemand;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.mapdownload.ClearPaint;
import app.mapdownload.ConstrainingBackdropColor;
import app.mapdownload.ConstrainingInnerInsetColor;
import app.mapdownload.ConstrainingOuterInsetColor;
import app.mapdownload.ConstrainingOutlinePaint;
import app.mapdownload.ConstrainingStrokePaint;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * A view that renders a rectangular cutout on a drawn backdrop.
 */
public final class MapAreaConstrainingView extends AppCompatImageView {
    /**
     * Each lazy's value is first computed inside onDraw or an accessor and is then reused for the
     * life of the view.
     */
    public final Lazy backdropColorLazy;
    public final Lazy innerInsetColorLazy;
    public final Lazy innerInsetPaintLazy;
    public final Lazy outerInsetColorLazy;
    public final Lazy outerInsetPaintLazy;
    public final Lazy clearPaintLazy;

    /**
     * Null means nothing is drawn over the image. onDraw reads this rect but never changes it; it
     * insets copies instead.
     */
    public Rect constrainingRect;

    public MapAreaConstrainingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        backdropColorLazy = LazyKt.lazy(new ConstrainingBackdropColor(context));
        innerInsetColorLazy = LazyKt.lazy(new ConstrainingInnerInsetColor(context));
        innerInsetPaintLazy = LazyKt.lazy(new ConstrainingStrokePaint(this));
        outerInsetColorLazy = LazyKt.lazy(new ConstrainingOuterInsetColor(context));
        outerInsetPaintLazy = LazyKt.lazy(new ConstrainingOutlinePaint(this));
        clearPaintLazy = LazyKt.lazy(new ClearPaint(context));
        // Makes the view draw into a software layer rather than a hardware-accelerated one, so the
        // clear paint's rectangle is applied within this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Static bridges to the private getters, giving code outside this class access to the colors
     * and line width.
     */
    public static final int accessInnerInsetColor(MapAreaConstrainingView view) {
        return view.getInnerInsetColor();
    }

    public static final float accessInsetLineWidth(MapAreaConstrainingView view) {
        return view.getInsetLineWidth();
    }

    public static final int accessOuterInsetColor(MapAreaConstrainingView view) {
        return view.getOuterInsetColor();
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to it show up on the next
     * draw.
     */
    public final Rect getConstrainingRect() {
        return constrainingRect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Throws if the framework passes a null canvas.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Draws the image first, so the backdrop and outlines are drawn on top of it.
        super.onDraw(canvas);
        Rect constrainingRect = this.constrainingRect;
        if (constrainingRect == null) {
            return;
        }

        // Covers the whole canvas. The cutout and outlines must come after this call, or the fill
        // would paint over them.
        canvas.drawColor(getBackdropColor());

        // At density 2.0 the line width is 5, so halfLineWidth is 2.5 and adjustedLineWidth is
        // 7.5.
        final float halfLineWidth = getInsetLineWidth() / 2f;
        final float adjustedLineWidth = halfLineWidth + getInsetLineWidth();

        // Cut out the region where the map will be drawn
        Rect clearRect = new Rect(constrainingRect);
        // The rect grows by two line widths on each side. At width 5 the inset is (int) -(7.5 +
        // 2.5), which is -10 pixels.
        clearRect.inset((int) -(adjustedLineWidth + halfLineWidth), (int) -(adjustedLineWidth + halfLineWidth));
        canvas.drawRect(clearRect, getClearPaint());

        // Inner inset line, half a line width outside the constraining rect.
        Rect insetRect = new Rect(constrainingRect);
        // The (int) cast truncates toward zero, so a half width of 2.5 grows the rect by 2 pixels,
        // not 3.
        insetRect.inset((int) -halfLineWidth, (int) -halfLineWidth);
        canvas.drawRect(insetRect, getInnerInsetPaint());

        // Outer inset line, one and a half line widths outside the constraining rect.
        Rect moreInsetRect = new Rect(constrainingRect);
        // With adjustedLineWidth at 7.5, the cast gives -7, so this outline sits 7 pixels outside
        // the rect at density 2.0.
        moreInsetRect.inset((int) -adjustedLineWidth, (int) -adjustedLineWidth);
        canvas.drawRect(moreInsetRect, getOuterInsetPaint());
    }

    private int getBackdropColor() {
        return ((Number) backdropColorLazy.getValue()).intValue();
    }

    private Paint getClearPaint() {
        return (Paint) clearPaintLazy.getValue();
    }

    private int getInnerInsetColor() {
        return ((Number) innerInsetColorLazy.getValue()).intValue();
    }

    private Paint getInnerInsetPaint() {
        return (Paint) innerInsetPaintLazy.getValue();
    }

    // 2.5dp converted to pixels with the system display density.
    private float getInsetLineWidth() {
        // The 2.5 == 0.0 test is always false. Density comes from the system display, not from
        // this view's context. At density 2.0 the value passed to roundToInt is 5.0.
        return 2.5 == 0.0 ? 0 : kotlin.math.MathKt.roundToInt(2.5 * Resources.getSystem().getDisplayMetrics().density);
    }

    private int getOuterInsetColor() {
        return ((Number) outerInsetColorLazy.getValue()).intValue();
    }

    private Paint getOuterInsetPaint() {
        return (Paint) outerInsetPaintLazy.getValue();
    }

    /**
     * Keeps the caller's Rect instance rather than a copy. postInvalidate can be called from a
     * background thread and queues the redraw on the UI thread.
     */
    public final void setConstrainingRect(Rect value) {
        constrainingRect = value;
        postInvalidate();
    }
}
