/*
 * Compass image for a MapView that turns against the map's rotation. updateRotation reads the
 * map's rotation, and applyRotation turns the image by the opposite angle about the drawable's
 * centre. The view hides itself when the rotation is zero or when the shouldHideCompass supplier
 * returns true. The map view is held through a ViewPropertyDelegate keyed by the _mapView property
 * reference, and a click passes that map view to MapViewKt.resetRotation.
 */
package com.esri.mapping.tools.compass;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import solvadex.MapViewKt;

import app.callbacks.ListenerAdapter;
import app.delegates.ViewPropertyDelegate;

import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class MapViewCompassButton extends AppCompatImageView implements View.OnClickListener {
    public final ViewPropertyDelegate mapViewProperty = new ViewPropertyDelegate(this);
    public final ListenerAdapter rotationListener = new ListenerAdapter(this, 5);
    public Function0<Boolean> shouldHideCompass;

    /**
     * Property metadata for the delegate. Index 0 describes _mapView and is passed on every get
     * and set, so it is filled in the static block below.
     */
    public static final KProperty<Object>[] PROPERTY_DELEGATES;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl mapViewReference = new MutablePropertyReference1Impl(MapViewCompassButton.class,
                "_mapView", "get_mapView()Lcom/esri/arcgisruntime/mapping/view/MapView;", 0);
        properties[0] = mapViewReference;
        PROPERTY_DELEGATES = properties;
    }

    public MapViewCompassButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The view is its own click listener, so taps reach onClick without outside wiring.
        setOnClickListener(this);
    }

    private final MapView get_mapView() {
        KProperty<Object> property = PROPERTY_DELEGATES[0];
        return this.mapViewProperty.getValue(this, property);
    }

    private final void set_mapView(MapView mapView) {
        KProperty<Object> property = PROPERTY_DELEGATES[0];
        this.mapViewProperty.setValue(this, mapView, property);
    }

    public final void updateRotation() {
        MapView backingMapView = get_mapView();
        // With no map view set, the rotation is taken as 0, which hides the compass.
        float mapRotation = backingMapView != null ? (float) backingMapView.getMapRotation() : 0.0f;
        applyRotation(mapRotation);
    }

    public final void applyRotation(float rotation) {
        boolean noRotation;
        Function0<Boolean> supplier;
        // Exact float compare: 0.0f and -0.0f hide the compass, while even 0.001 keeps it visible.
        if (rotation == 0.0f) {
            noRotation = true;
        } else {
            noRotation = false;
        }
        // shouldHideCompass is consulted only for a nonzero rotation, and a null supplier never
        // hides the compass on its own.
        if (noRotation || ((supplier = this.shouldHideCompass) != null && supplier.invoke().booleanValue())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        invalidate();
        requestLayout();
        // Rotate right away when laid out, otherwise once the next layout pass is done.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested()) {
            addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so the listener fires only once; otherwise every later layout
                    // would reapply this captured, possibly outdated, rotation.
                    view.removeOnLayoutChangeListener(this);
                    // ImageView draws with the image matrix only in MATRIX scale type, so this
                    // must be set before the matrix.
                    MapViewCompassButton.this.setScaleType(ImageView.ScaleType.MATRIX);
                    Matrix matrix = new Matrix();
                    // Negated so the image counters the map: a map rotation of 30 turns the image
                    // by -30 degrees. For a 48 by 48 drawable it turns around (24, 24), and
                    // postRotate takes degrees.
                    matrix.postRotate(-rotation, ((float) MapViewCompassButton.this.getDrawable().getBounds().width()) / 2.0f, ((float) MapViewCompassButton.this.getDrawable().getBounds().height()) / 2.0f);
                    MapViewCompassButton.this.setImageMatrix(matrix);
                }
            });
            return;
        }
        // Same steps as in the listener, run at once because layout is already complete.
        setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postRotate(-rotation, ((float) getDrawable().getBounds().width()) / 2.0f, ((float) getDrawable().getBounds().height()) / 2.0f);
        setImageMatrix(matrix);
    }

    public final Function0<Boolean> getShouldHideCompass() {
        return this.shouldHideCompass;
    }

    @Override
    public final void onClick(View view) {
        MapView backingMapView = get_mapView();
        // Nothing happens when no map view has been set.
        if (backingMapView != null) {
            MapViewKt.resetRotation(backingMapView);
        }
    }

    /** A rotation change of the map view: turns the button to [rotation]. */
    public final void updateRotation(float rotation) {
        applyRotation(rotation);
    }

    public final void setMapView(MapView mapView) {
        set_mapView(mapView);
    }

    /**
     * The supplier is read on each applyRotation call, so a new one takes effect only at the next
     * rotation update.
     */
    public final void setShouldHideCompass(Function0<Boolean> supplier) {
        this.shouldHideCompass = supplier;
    }
}
