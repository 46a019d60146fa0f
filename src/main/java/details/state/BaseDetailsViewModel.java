/*
 * Holds a MapViewModel for a details screen. setState must run before getState, which throws
 * IllegalArgumentException while the field is null, including after clearState.
 */
package details.state;

import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;

public class BaseDetailsViewModel extends ViewModel {
    public MapViewModel state;

    public final MapViewModel getState() {
        MapViewModel mapViewModel = this.state;
        if (mapViewModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return mapViewModel;
    }

    public void clearState() {
        this.state = null;
    }

    public final void setState(MapViewModel mapViewModel) {
        this.state = mapViewModel;
    }
}
