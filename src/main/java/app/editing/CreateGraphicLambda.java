/*
 * Each call builds a new graphic drawn with the view model's location symbol.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class CreateGraphicLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditFeatureViewModel viewModel;

    public CreateGraphicLambda(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        // The NaN coordinates give the graphic a geometry with no usable position.
        return new Graphic(new Point(Double.NaN, Double.NaN), this.viewModel.locationSymbol);
    }
}
