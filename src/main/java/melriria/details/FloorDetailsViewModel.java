/*
 * Exposes floor picker state as LiveData built from the wrapped MelriRiaViewModel. The
 * selectedFacility and selectedLevel flows become LiveData and are then mapped to display text:
 * the facility name and the level's long name. One MutableLiveData of Event<Unit> backs
 * pendingResult, result and floorSelectedEvent, so an event posted through any of them reaches
 * observers of all three.
 */
package melriria.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;

import app.floors.MelriRiaViewModel;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.dialog.host.Event;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import androidx.arch.core.util.Function;


public final class FloorDetailsViewModel extends ViewModel {
    public final MelriRiaViewModel repository;
    public final MutableLiveData<Event<Unit>> pendingResult;
    public final MutableLiveData result;
    /** A floor was chosen on the panel (the same events as pendingResult): the sheet closes. */
    public final MutableLiveData<Event<Unit>> floorSelectedEvent;
    public final LiveData facilityName;
    public final LiveData levelName;

    /**
     * Maps a FloorFacility to its name; a null facility yields null rather than an exception.
     */
    public static final class FacilityNameMapper<I, O> implements Function {
        @Override
        public final Object apply(Object obj) {
            FloorFacility floorFacility = (FloorFacility) obj;
            return floorFacility != null ? floorFacility.getName() : null;
        }
    }

    /**
     * Same pattern for FloorLevel, using the long name; null in gives null out.
     */
    public static final class LevelNameMapper<I, O> implements Function {
        @Override
        public final Object apply(Object obj) {
            FloorLevel floorLevel = (FloorLevel) obj;
            if (floorLevel != null) {
                return floorLevel.getLongName();
            }
            return null;
        }
    }

    public FloorDetailsViewModel(MelriRiaViewModel melriRiaViewModel) {
        this.repository = melriRiaViewModel;
        MutableLiveData<Event<Unit>> mutableLiveData = new MutableLiveData<>();
        this.pendingResult = mutableLiveData;
        this.result = mutableLiveData;
        this.floorSelectedEvent = mutableLiveData;
        // The flow is collected in the view model scope's context, tying collection to this view
        // model's lifetime; asLiveData collects only while the LiveData has active observers.
        CoroutineContext facilityContext = androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext();
        this.facilityName = androidx.lifecycle.Transformations.map(FlowLiveDataConversions.asLiveData(melriRiaViewModel.selectedFacility, facilityContext), new FacilityNameMapper<>()::apply);
        CoroutineContext levelContext = androidx.lifecycle.ViewModelKt.getViewModelScope(this).getCoroutineContext();
        this.levelName = androidx.lifecycle.Transformations.map(FlowLiveDataConversions.asLiveData(melriRiaViewModel.selectedLevel, levelContext), new LevelNameMapper<>()::apply);
    }
}
