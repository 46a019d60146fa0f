/*
 * create picks its branch from the type code set by whichever constructor was used, and ignores
 * the requested model class. Each constructor stores its own segue object. The template-picker and
 * GPS-details branches read required inputs from that segue and then null them, so a second create
 * from the same segue throws with "Required value was null.". The popup branch leaves its segue as
 * it is.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.gps.GpsDetailsSegue;
import app.gps.GpsDetailsViewModel;
import popupui.PopupHistory;
import app.map.MapViewModel;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import velmeza.AttributePopupField;
import velmeza.PopupValuePickerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates one of three view models from a one-shot segue; {@code type} selects which.
 */
public final class ViewModelFactoryImpl extends ViewModelProvider.NewInstanceFactory {
    /**
     * 0 is the template picker, 1 the popup value picker and 2 GPS details; create sends every
     * value other than 0 and 1 to the GPS branch.
     */
    public final int type;
    public final Application application;
    /**
     * Held as Object and cast in create to the class that the type code implies.
     */
    public final Object segue;

    public ViewModelFactoryImpl(Application application, FeatureTemplatePickerSegue segue) {
        super();
        this.type = 0;
        // A null segue is rejected here rather than later in create.
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactoryImpl(GpsDetailsSegue segue, Application application) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(segue, "gpsDetailsSegue");
        this.segue = segue;
        this.application = application;
    }

    public ViewModelFactoryImpl(AttributePopupField segue, Application application) {
        super();
        this.type = 1;
        // Unlike the other two constructors, this one performs no null check on the field.
        this.segue = segue;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        int type = this.type;
        Application appContext = this.application;
        Object segue = this.segue;
        switch (type) {
            case 0:
                {
                    FeatureTemplatePickerSegue pickerSegue = (FeatureTemplatePickerSegue) segue;
                    SectionLoader request = pickerSegue.request;
                    // request and mapViewModel are required; layerContext may be null and is
                    // passed on as it is.
                    if (request == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalStateException(message);
                    }
                    MapViewModel mapViewModel = pickerSegue.mapViewModel;
                    if (mapViewModel == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalStateException(message);
                    }
                    PopupHistory layerContext = pickerSegue.layerContext;
                    FeatureTemplatePickerViewModel viewModel = new FeatureTemplatePickerViewModel(request, mapViewModel, layerContext, appContext);
                    // The segue is consumed once the view model exists
                    pickerSegue.request = null;
                    pickerSegue.mapViewModel = null;
                    pickerSegue.layerContext = null;
                    // With all three inputs cleared and isPending reset, the segue must be filled
                    // again before another picker view model can be created from it.
                    pickerSegue.isPending = false;
                    return viewModel;
                }
            case 1:
                {
                    AttributePopupField attributePopupField = (AttributePopupField) segue;
                    // The field is used as it is and not cleared, so this branch can run any
                    // number of times.
                    return new PopupValuePickerViewModel(attributePopupField, appContext);
                }
            default:
                {
                    GpsDetailsSegue gpsDetailsSegue = (GpsDetailsSegue) segue;
                    MapViewModel mapViewModel = gpsDetailsSegue.mapViewModel;
                    if (mapViewModel == null) {
                        String message = "Required value was null.".toString();
                        // A missing map view model throws IllegalArgumentException here, whereas
                        // the picker branch throws IllegalStateException.
                        throw new IllegalArgumentException(message);
                    }
                    FloorFacility floorFacility = gpsDetailsSegue.floorFacility;
                    GpsDetailsViewModel viewModel = new GpsDetailsViewModel(mapViewModel, floorFacility, appContext);
                    // Only mapViewModel is cleared; floorFacility stays on the segue.
                    gpsDetailsSegue.mapViewModel = null;
                    return viewModel;
                }
        }
    }
}
