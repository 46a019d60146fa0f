/*
 * Feeds a MediatorLiveData from one of the view model's sources. Each change recomputes a value on
 * PlaceSearchViewModel and sets it on the target, and kind chooses which computation runs.
 */
package app.placesearch;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class LocationObserver implements Observer {
    public final PlaceSearchViewModel owner;
    public final MediatorLiveData target;
    public final int kind;
    public LocationObserver(MediatorLiveData target, PlaceSearchViewModel owner, int kind) { this.kind = kind; this.target = target; this.owner = owner; }
    @Override
    public void onChanged(Object o) {
        // Kind 1 recomputes the query state, while kind 0 and every other kind rebuild the
        // sections. The casts throw ClassCastException if the incoming value has the wrong type.
        switch (kind) {
            case 0 -> {
                SearchSection section = (SearchSection) o;
                target.setValue(owner.assembleSections());
            }
            case 1 -> {
                String query = (String) o;
                target.setValue(owner.computeQueryState());
            }
            default -> {
                SearchSection section = (SearchSection) o;
                target.setValue(owner.assembleSections());
            }
        }
    }
}
