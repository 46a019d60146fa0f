/*
 * Activity-scoped hand-off of a pin point, an index and map state; clearState resets all three,
 * with the index set to 0.
 */
package app.identify3;

import com.esri.arcgisruntime.geometry.Point;

import details.state.BaseDetailsViewModel;

public final class DroppedPinSegue extends BaseDetailsViewModel {
    public int selectedIndex;
    public Point pinPoint;

    @Override
    public final void clearState() {
        state = null;
        pinPoint = null;
        selectedIndex = 0;
    }
}
