/*
 * View model that only holds a map view model and a floor facility, both public, mutable and null
 * until assigned.
 */
package app.gps;

import androidx.lifecycle.ViewModel;

import app.map.MapViewModel;

import com.esri.arcgisruntime.mapping.floor.FloorFacility;

public final class FloorFacilityViewModel extends ViewModel {

    public MapViewModel mapViewModel;

    public FloorFacility floorFacility;
}
