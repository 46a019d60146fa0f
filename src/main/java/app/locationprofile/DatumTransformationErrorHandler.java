package app.locationprofile;

import android.content.Context;

import com.esri.arcgisruntime.geometry.DatumTransformation;

/**
 * Error callback for one transformation: the error is never inspected.
 */
public final class DatumTransformationErrorHandler extends zd.k_2 implements yd.l_2 {
    public final DatumTransformation transformation;

    public DatumTransformationErrorHandler(DatumTransformation transformation) {
        super(1);
        this.transformation = transformation;
    }

    @Override
    public final Object j(Object value) {
        Throwable error = (Throwable) value;
        Context context = TransformationDataManager.applicationContext;
        // Any error cancels this transformation through TransformationDataManager.
        TransformationDataManager.cancelTransformation(transformation);
        return od.q_2.a;
    }
}
