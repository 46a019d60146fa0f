/*
 * Holds the signed-in user's unit choices as LiveData, each seeded once from that user's settings
 * at construction, plus one event LiveData per choice dialog. Each show method only triggers its
 * event, and the screen that observes the event reacts to it.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.session2.SessionManager;
import app.settings.units.AreaUnit2;
import app.settings.units.CoordinatePrecision;
import app.settings.units.CoordinatesUnit;
import app.settings.units.DistanceUnit;
import app.settings.units.MeasurementUnit;
import app.settings2.AppSettings2;

import com.esri.account.User;

import kotlin.Unit;

/**
 * The units screen: the signed-in user's measurement, coordinate, precision, distance and area
 * units, and the events that open their choice dialogs. The selectors write a chosen unit to the
 * settings and then to the matching value here.
 */
public final class UnitsViewModel extends AndroidViewModel {
    /**
     * Fixed to the settings of the user signed in at construction; the user is not looked up
     * again.
     */
    public final AppSettings2 settings;
    public final MutableLiveData<MeasurementUnit> measurementUnit;
    public final MutableLiveData<CoordinatesUnit> coordinatesUnit;
    public final MutableLiveData<CoordinatePrecision> coordinatePrecision;
    public final MutableLiveData<DistanceUnit> distanceUnit;
    public final MutableLiveData<AreaUnit2> areaUnit;
    /** Precision applies only to decimal degrees. */
    public final MutableLiveData<Boolean> decimalDegreesSelected;
    public final MutableLiveData<Boolean> precisionEnabled;
    /**
     * These event LiveData start empty, so an observer gets nothing until the matching show method
     * runs.
     */
    public final MutableLiveData<Event<Unit>> measurementEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> coordinatesUnitEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> coordinatePrecisionEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> distanceUnitEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> areaUnitEvent = new MutableLiveData<>();

    public UnitsViewModel(Application application) {
        super(application);
        // With no signed-in user, the constructor fails with IllegalArgumentException, so this
        // view model can only be created after sign-in.
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.settings = user.getUserSettings();
        this.measurementUnit = new MutableLiveData<>(settings.getMeasurementUnit());
        // Read through the settings' delegated property directly rather than through a getter; the
        // same value also decides decimalDegreesSelected below.
        CoordinatesUnit unit = (CoordinatesUnit) settings.coordinatesUnit.getValue(settings, AppSettings2.propertyRefs[32]);
        this.coordinatesUnit = new MutableLiveData<>(unit);
        this.coordinatePrecision = new MutableLiveData<>(settings.getCoordinatePrecision());
        this.distanceUnit = new MutableLiveData<>(settings.getDistanceUnit());
        this.areaUnit = new MutableLiveData<>(settings.getAreaUnit());
        this.decimalDegreesSelected = new MutableLiveData<>(unit == CoordinatesUnit.DecimalDegrees);
        // Both fields refer to the same LiveData, so a value set through one is seen through the
        // other: precision is enabled exactly when decimal degrees is selected.
        this.precisionEnabled = this.decimalDegreesSelected;
    }

    /**
     * Does not open the dialog itself; only an observer of measurementEvent reacts.
     */
    public final void showMeasurementUnits() {
        EventKt.triggerEvent(measurementEvent);
    }

    public final void showCoordinatesUnits() {
        EventKt.triggerEvent(coordinatesUnitEvent);
    }

    public final void showCoordinatePrecisions() {
        EventKt.triggerEvent(coordinatePrecisionEvent);
    }

    public final void showDistanceUnits() {
        EventKt.triggerEvent(distanceUnitEvent);
    }

    public final void showAreaUnits() {
        EventKt.triggerEvent(areaUnitEvent);
    }
}
