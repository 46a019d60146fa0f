/*
 * One-argument failure callback for work on a datum transformation. It casts its argument to
 * Throwable, then asks TransformationDataManager to cancel the transformation it captured, and
 * returns Unit.
 */
package app.locationprofile;

import android.content.Context;

import com.esri.arcgisruntime.geometry.DatumTransformation;

public final class DatumTransformationErrorHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final DatumTransformation transformation;

    public DatumTransformationErrorHandler(DatumTransformation transformation) {
        super(1);
        this.transformation = transformation;
    }

    @Override
    public final kotlin.Unit invoke(Object value) {
        // The cast throws ClassCastException if the value is not a Throwable.
        Throwable error = (Throwable) value;
        Context context = TransformationDataManager.applicationContext;
        // The transformation passed at construction is the one cancelled, not anything taken from
        // the error.
        TransformationDataManager.cancelTransformation(transformation);
        return kotlin.Unit.INSTANCE;
    }
}
