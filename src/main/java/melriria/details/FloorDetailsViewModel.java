package melriria.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import app.floors.MelriRiaViewModel;

import flows.FlowUtils;

import app.dialog.host.Event;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import mapping.Mapper;

import app.util.AppUtils;

/**
 * Exposes the picker's selected facility and level as names for the details screen, plus one
 * result channel.
 */
public final class FloorDetailsViewModel extends ViewModel {
    public final MelriRiaViewModel repository;
    public final h0_2<Event<Unit>> pendingResult;
    public final h0_2 result;
    public final f0_2 facilityName;
    public final f0_2 levelName;

    public static final class FacilityNameMapper<I, O> implements Mapper {
        @Override
        public final Object apply(Object obj) {
            // A null facility yields a null name rather than an exception.
            FloorFacility floorFacility = (FloorFacility) obj;
            return floorFacility != null ? floorFacility.getName() : null;
        }
    }

    public static final class LevelNameMapper<I, O> implements Mapper {
        @Override
        public final Object apply(Object obj) {
            FloorLevel floorLevel = (FloorLevel) obj;
            // A null level yields null; otherwise the long name is used.
            if (floorLevel != null) {
                return floorLevel.getLongName();
            }
            return null;
        }
    }

    public FloorDetailsViewModel(MelriRiaViewModel melriRiaViewModel) {
        this.repository = melriRiaViewModel;
        h0_2<Event<Unit>> mutableLiveData = new h0_2<>();
        this.pendingResult = mutableLiveData;
        // Both fields hold the same instance, so anything set through pendingResult is what
        // observers of result see.
        this.result = mutableLiveData;
        CoroutineContext facilityContext = AppUtils.getViewModelScope(this).getCoroutineContext();
        // The facility flow is converted using this view model's scope context and then mapped to
        // its name.
        this.facilityName = y0_2.h(FlowUtils.toLiveData(melriRiaViewModel.selectedFacility, facilityContext, 2), new FacilityNameMapper<>());
        CoroutineContext levelContext = AppUtils.getViewModelScope(this).getCoroutineContext();
        // Same pattern as the facility name, applied to the selected level.
        this.levelName = y0_2.h(FlowUtils.toLiveData(melriRiaViewModel.selectedLevel, levelContext, 2), new LevelNameMapper<>());
    }
}
