/*
 * Predicate that matches a Graphic whose symbol is the very object (reference equality) held in
 * the view model's compositeSymbol. AveragingToggleHandler passes it to removeIf. A non-Graphic
 * input throws ClassCastException.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.CompositeSymbol;

import java.util.function.Predicate;

public final class SymbolMatchFilter implements Predicate {

    public SymbolMatchFilter(EditFeatureViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Graphic) obj).getSymbol() == (CompositeSymbol)viewModel.compositeSymbol.getValue();

    }

    public final EditFeatureViewModel viewModel;
}
