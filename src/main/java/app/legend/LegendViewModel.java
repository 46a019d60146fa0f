/*
 * Holds the state of the legend screen: the map view model given at construction, the live list of
 * sections, and a loading flag and an empty flag that both start false.
 */
package app.legend;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collection;

import app.map.MapViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class LegendViewModel extends AndroidViewModel {
    public final MapViewModel mapSource;
    public final MutableLiveData<Collection<LegendSection>> sections;

    public final MutableLiveData visibleSections;
    public final MutableLiveData<Boolean> loading;
    /** True when the shown legend has no rows (set from the list the fragment builds). */
    public final MutableLiveData<Boolean> isLegendEmpty = new MutableLiveData<>(Boolean.FALSE);

    public LegendViewModel(Application application, MapViewModel mapView) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        mapSource = mapView;
        Intrinsics.checkNotNullExpressionValue(application.getResources(), "application.resources");
        sections = new MutableLiveData<>();
        // visibleSections is the same LiveData object as sections, not a copy, so a value set on
        // either one is seen by the observers of both.
        visibleSections = sections;
        loading = new MutableLiveData<>(Boolean.FALSE);
    }
}
