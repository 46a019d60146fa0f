package details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.geometry.Geometry;

/**
 * State of the details sheet shared across the activity: whether it is showing, and the geometry
 * it highlights on the map while it is.
 */
public final class DetailsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> visibleState = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Geometry> selectedGeometry = new MutableLiveData<>();
}
