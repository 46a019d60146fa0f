package app.floors;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import java.util.Objects;

import mapping.Mapper;

public final class FloorLabelMapper<I, O> implements Mapper {
    public final FloorViewModel viewModel;

    public FloorLabelMapper(FloorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        // True when the emitted floor equals this item's floor; null gives false unless this floor
        // is null too.
        return Objects.equals((FloorLevel) input, viewModel.floor);
    }
}
