package app.editmultiple;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.popup.Popup;

import app.dialog.host.Event;
import app.location.LocationSample;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * One row of the edit-multiple list (layout edit_multiple_item): the popup of a selected feature,
 * with the location and spatial reference current when the row was built. Tapping the row raises
 * selectEvent, its remove action removeEvent; EditMultipleViewModel collects both.
 */
public final class InfoRow {
    public final Application application;
    public final CoroutineScope scope;
    public final Popup popup;
    public final Feature feature;
    public final LocationSample location;
    public final SpatialReference spatialReference;
    public final String title;
    public final MutableLiveData<Event<Unit>> selectEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> removeEvent = new MutableLiveData<>();

    public InfoRow(Application application, CoroutineScope scope, Popup popup, LocationSample location, SpatialReference spatialReference) {
        this.application = application;
        this.scope = scope;
        this.popup = popup;
        this.feature = (Feature) popup.getGeoElement();
        this.location = location;
        this.spatialReference = spatialReference;
        this.title = popup.getTitle();
    }

    public void select() {
        selectEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    public void remove() {
        removeEvent.setValue(new Event<>(Unit.INSTANCE));
    }
}
