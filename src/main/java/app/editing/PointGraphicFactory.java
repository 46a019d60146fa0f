/*
 * Creates a map graphic for a point, using the view model's current pointSymbol and a z-index of
 * 3, so it draws above graphics with lower z-indices.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PointGraphicFactory extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public PointGraphicFactory(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        // NaN for x and y gives the graphic no real position when it is created.
        Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), editFeatureViewModel.pointSymbol);
        graphic.setZIndex(3);
        return graphic;
    }

}
