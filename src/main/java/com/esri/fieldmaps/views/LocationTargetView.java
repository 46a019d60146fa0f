/*
 * Draws a location target over the view: a tinted overlay, a circle drawn with a separate clear
 * paint, a two-layer crosshair, an outer ring and an accuracy ring. All of it is centred on the
 * view's middle, shifted sideways by horizontalOffset. Each size and colour comes from its own lazy
 * delegate built in the constructor, and the private getters unwrap those values as Number or
 * Paint while onDraw runs. onDraw reuses one Paint for every stroked shape, so each block sets
 * colour, style and width again before drawing. Only accuracyCircleColor and horizontalOffset can
 * be changed from outside.
 */
package com.esri.fieldmaps.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.target.TargetDimenFloat;
import app.target.TargetStrokeWidth;
import app.target.TargetCrosshairSize;
import app.target.TargetBullseye;
import app.target.TargetColor;
import app.target.TargetAntiAliasPaint;

import com.esri.fieldmaps.beta.R;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTargetView extends AppCompatImageView {

    public final Lazy accuracyCircleRadius$delegate;
    public final Lazy accuracyStrokeWidth$delegate;
    public final Lazy clearPaint$delegate;
    public final Lazy crossHairColorDark$delegate;
    public final Lazy crossHairColorLight$delegate;
    public final Lazy crossHairStrokeOutlineWidth$delegate;
    public final Lazy crossHairStrokeWidth$delegate;
    public final Lazy innerCrossHairSize$delegate;
    /**
     * Pixels added to the horizontal centre in onDraw; a positive value moves the whole target
     * right, and it starts at 0.
     */
    public float horizontalOffset;
    public final Lazy normalPaint$delegate;
    public final Lazy outerCircleColor$delegate;
    public final Lazy outerCircleRadius$delegate;
    public final Lazy outerCircleStrokeWidth$delegate;
    public final Lazy outerCrossHairSize$delegate;
    public final Lazy transparentAreaRadius$delegate;
    public final Lazy transparentOverlayColor$delegate;
    /**
     * Holds a colour resource id, not a colour value, because onDraw resolves it through the
     * context on every draw. Callers of the setter must therefore pass an R.color id.
     */
    public int accuracyCircleColor;

    public LocationTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint delegate is the only one built without this view. The others take the view and
        // an integer, so one class such as TargetColor, with 0, 1 and 2, backs several different
        // properties.
        this.normalPaint$delegate = kotlin.LazyKt.lazy(TargetAntiAliasPaint.instance);
        this.clearPaint$delegate = kotlin.LazyKt.lazy(new TargetCrosshairSize(this, 0));
        this.crossHairColorDark$delegate = kotlin.LazyKt.lazy(new TargetBullseye(this, 0));
        this.crossHairColorLight$delegate = kotlin.LazyKt.lazy(new TargetColor(this, 0));
        this.transparentOverlayColor$delegate = kotlin.LazyKt.lazy(new TargetColor(this, 2));
        this.transparentAreaRadius$delegate = kotlin.LazyKt.lazy(new TargetBullseye(this, 1));
        this.accuracyCircleRadius$delegate = kotlin.LazyKt.lazy(new TargetDimenFloat(this, 0));
        this.accuracyStrokeWidth$delegate = kotlin.LazyKt.lazy(new TargetStrokeWidth(this, 0));
        this.innerCrossHairSize$delegate = kotlin.LazyKt.lazy(new TargetCrosshairSize(this, 1));
        this.outerCrossHairSize$delegate = kotlin.LazyKt.lazy(new TargetCrosshairSize(this, 2));
        this.crossHairStrokeWidth$delegate = kotlin.LazyKt.lazy(new TargetStrokeWidth(this, 1));
        this.crossHairStrokeOutlineWidth$delegate = kotlin.LazyKt.lazy(new TargetDimenFloat(this, 1));
        this.outerCircleColor$delegate = kotlin.LazyKt.lazy(new TargetColor(this, 1));
        this.outerCircleRadius$delegate = kotlin.LazyKt.lazy(new TargetDimenFloat(this, 2));
        this.outerCircleStrokeWidth$delegate = kotlin.LazyKt.lazy(new TargetStrokeWidth(this, 2));
        this.accuracyCircleColor = R.color.transparent_overlay;
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Each getter below casts its delegate's value; a value of another type would throw
     * ClassCastException during drawing, not at construction.
     */
    private final float getAccuracyCircleRadius() {
        return ((Number) this.accuracyCircleRadius$delegate.getValue()).floatValue();
    }

    private final float getAccuracyStrokeWidth() {
        return ((Number) this.accuracyStrokeWidth$delegate.getValue()).floatValue();
    }

    private final Paint getClearPaint() {
        return (Paint) this.clearPaint$delegate.getValue();
    }

    private final int getCrossHairColorDark() {
        return ((Number) this.crossHairColorDark$delegate.getValue()).intValue();
    }

    private final int getCrossHairColorLight() {
        return ((Number) this.crossHairColorLight$delegate.getValue()).intValue();
    }

    private final float getCrossHairStrokeOutlineWidth() {
        return ((Number) this.crossHairStrokeOutlineWidth$delegate.getValue()).floatValue();
    }

    private final float getCrossHairStrokeWidth() {
        return ((Number) this.crossHairStrokeWidth$delegate.getValue()).floatValue();
    }

    private final int getInnerCrossHairSize() {
        return ((Number) this.innerCrossHairSize$delegate.getValue()).intValue();
    }

    private final Paint getNormalPaint() {
        return (Paint) this.normalPaint$delegate.getValue();
    }

    private final int getOuterCircleColor() {
        return ((Number) this.outerCircleColor$delegate.getValue()).intValue();
    }

    private final float getOuterCircleRadius() {
        return ((Number) this.outerCircleRadius$delegate.getValue()).floatValue();
    }

    private final float getOuterCircleStrokeWidth() {
        return ((Number) this.outerCircleStrokeWidth$delegate.getValue()).floatValue();
    }

    private final int getOuterCrossHairSize() {
        return ((Number) this.outerCrossHairSize$delegate.getValue()).intValue();
    }

    private final float getTransparentAreaRadius() {
        return ((Number) this.transparentAreaRadius$delegate.getValue()).floatValue();
    }

    private final int getTransparentOverlayColor() {
        return ((Number) this.transparentOverlayColor$delegate.getValue()).intValue();
    }

    /**
     * Each arm reaches size pixels from the centre, so a size of 12 at (540, 800) draws x from 528
     * to 552 and y from 788 to 812. Both lines use the paint exactly as the caller left it, so
     * colour, width and cap must be set first.
     */
    public final void drawCrossHair(Canvas canvas, float modelX, float modelY, int size) {
        canvas.drawLine(modelX - (float) size, modelY, modelX + (float) size, modelY, this.getNormalPaint());
        canvas.drawLine(modelX, modelY - (float) size, modelX, modelY + (float) size, this.getNormalPaint());
    }

    public final int getAccuracyCircleColor() {
        return this.accuracyCircleColor;
    }

    public final float getHorizontalOffset() {
        return this.horizontalOffset;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Integer division happens before the offset is added: a width of 1081 gives 540, and an
        // offset of 20 moves the centre to 560.
        float centerX = (float) (this.getWidth() / 2) + this.horizontalOffset;
        float centerY = (float) (this.getHeight() / 2);
        // The overlay fills the whole canvas first, and later shapes are painted over it in order.
        // The clear circle therefore has to come before the crosshair and rings, or it would cover
        // them.
        canvas.drawColor(this.getTransparentOverlayColor());
        canvas.drawCircle(centerX, centerY, getTransparentAreaRadius(), this.getClearPaint());
        // The crosshair is drawn twice. The outer size goes first, in the light colour at the
        // outline width; then the inner size goes on top, in the dark colour at the normal
        // crosshair width.
        this.getNormalPaint().setColor(this.getCrossHairColorLight());
        this.getNormalPaint().setStyle(Paint.Style.STROKE);
        this.getNormalPaint().setStrokeWidth(this.getCrossHairStrokeOutlineWidth());
        this.getNormalPaint().setStrokeCap(Paint.Cap.ROUND);
        this.drawCrossHair(canvas, centerX, centerY, this.getOuterCrossHairSize());
        this.getNormalPaint().setColor(this.getCrossHairColorDark());
        this.getNormalPaint().setStyle(Paint.Style.STROKE);
        this.getNormalPaint().setStrokeWidth(this.getCrossHairStrokeWidth());
        this.getNormalPaint().setStrokeCap(Paint.Cap.ROUND);
        this.drawCrossHair(canvas, centerX, centerY, this.getInnerCrossHairSize());
        // The ROUND cap set for the crosshair is not reset and carries over to both rings.
        this.getNormalPaint().setColor(this.getOuterCircleColor());
        this.getNormalPaint().setStyle(Paint.Style.STROKE);
        this.getNormalPaint().setStrokeWidth(this.getOuterCircleStrokeWidth());
        canvas.drawCircle(centerX, centerY, this.getOuterCircleRadius(), this.getNormalPaint());
        Paint normalPaint = this.getNormalPaint();
        Context context = this.getContext();
        // resolve the color resource id to a color value
        normalPaint.setColor(androidx.core.content.ContextCompat.getColor(context, this.accuracyCircleColor));
        this.getNormalPaint().setStyle(Paint.Style.STROKE);
        this.getNormalPaint().setStrokeWidth(this.getAccuracyStrokeWidth());
        canvas.drawCircle(centerX, centerY, this.getAccuracyCircleRadius(), this.getNormalPaint());
    }

    /**
     * Stores a new resource id and posts an invalidate, so the ring picks up the new colour on the
     * next frame; postInvalidate may be called from a non-UI thread.
     */
    public final void setAccuracyCircleColor(int value) {
        accuracyCircleColor = value;
        this.postInvalidate();
    }

    /**
     * Only stores the value and requests no redraw, so the shift appears at the next draw that
     * something else triggers.
     */
    public final void setHorizontalOffset(float value) {
        horizontalOffset = value;
    }
}
