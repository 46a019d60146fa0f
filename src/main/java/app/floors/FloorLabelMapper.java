/*
 * Maps each emitted FloorLevel to a Boolean from Objects.equals with the view model's floor, so
 * null matches only a null floor; a non-FloorLevel input throws ClassCastException.
 */
package app.floors;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import java.util.Objects;

import androidx.arch.core.util.Function;

public final class FloorLabelMapper<I, O> implements Function {
    public final FloorViewModel viewModel;

    public FloorLabelMapper(FloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        return Objects.equals((FloorLevel) input, viewModel.floor);
    }
}
