/*
 * Each invoke builds a new placeholder graphic with the view model's placeholder symbol at a point
 * with NaN coordinates, so the graphic has no real location yet. Its z-index is set to 4.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderGraphicFactory extends Lambda implements Function0 {

    public PlaceholderGraphicFactory(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Graphic graphic = new Graphic(
                new Point(Double.NaN, Double.NaN), viewModel.placeholderSymbol);
        graphic.setZIndex(4);
        return graphic;
    }

    public final EditFeatureViewModel viewModel;
}
