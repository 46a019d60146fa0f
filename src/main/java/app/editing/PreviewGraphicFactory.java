/*
 * Builds a new preview graphic on each call from the view model's preview symbol and a point with
 * NaN x and y, so the graphic starts without a drawable location.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("Convert2Lambda")
public final class PreviewGraphicFactory extends Lambda
    implements Function0 {

    public final EditFeatureViewModel viewModel;

    public PreviewGraphicFactory(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public java.lang.Object invoke() {
        var graphic = new Graphic(
            new Point(
                java.lang.Double.NaN,
                java.lang.Double.NaN),
            this.viewModel.previewSymbol);
        // A higher z index draws above graphics in the same overlay that have a lower one.
        graphic.setZIndex(2);
        return graphic;
    }
}
