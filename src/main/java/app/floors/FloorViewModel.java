/*
 * List item model for one floor. It holds that floor, the flow of the currently selected floor and
 * a loader callback, and derives two LiveData values from the flow. floorLabel turns each
 * selected-floor emission into a match flag through FloorLabelMapper. floorVisibility maps that
 * flag again through FloorFontMapper, so both values follow every selection change.
 */
package app.floors;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import app.dialog.host.BaseItemViewModel;
import app.util.AppUtils;

import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.FloorSelectionReset;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FloorViewModel extends BaseItemViewModel {
    public final FloorLevel floor;
    public final MutableStateFlow<FloorLevel> currentFloor;
    public final Function0<Unit> dataLoader;
    // whether the current floor is this item's floor
    public final LiveData floorLabel;
    public final LiveData floorVisibility;

    public FloorViewModel(FloorLevel floor, MutableStateFlow currentFloor, FloorSelectionReset dataLoader, CoroutineScope scope, Context context) {
        super(context, scope);
        this.floor = floor;
        this.currentFloor = currentFloor;
        this.dataLoader = dataLoader;
        // asLiveData collects the flow only while floorLabel has active observers.
        floorLabel = Transformations.map(FlowLiveDataConversions.asLiveData(currentFloor), new FloorLabelMapper<>(this)::apply);
        floorVisibility = Transformations.map(floorLabel, new FloorFontMapper());
    }
}
