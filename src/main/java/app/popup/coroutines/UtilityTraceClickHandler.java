package app.popup.coroutines;

import android.view.View;

import app.soldania.SoldaNiaController;
import app.soldania.SoldaNiaTraceOperation;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;

import app.dialog.host.EventKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a utility network trace operation for the feature, trace configuration
 * and terminal to the view model's zoom event when clicked.
 *
 */
public final class UtilityTraceClickHandler extends Lambda implements Function1 {

    public final PopupDetailsViewModel viewModel;
    public final SoldaNiaController soldaNiaHolder;
    public final ArcGISFeature feature;
    public final UtilityNamedTraceConfiguration configuration;
    public final UtilityTerminal terminal;

    public UtilityTraceClickHandler(PopupDetailsViewModel popupDetailsViewModel, SoldaNiaController soldaNiaController, ArcGISFeature arcGISFeature, UtilityNamedTraceConfiguration utilityNamedTraceConfiguration, UtilityTerminal utilityTerminal) {
        super(1);
        this.viewModel = popupDetailsViewModel;
        this.soldaNiaHolder = soldaNiaController;
        this.feature = arcGISFeature;
        this.configuration = utilityNamedTraceConfiguration;
        this.terminal = utilityTerminal;
    }

    /**
     * The argument must be a View, or the cast throws. soldaNia is read from the controller
     * on every click, while the feature, configuration and terminal are fixed at construction.
     * Each click posts a new trace operation on zoomEvent.
     */
    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        EventKt.postEvent(this.viewModel.zoomEvent, new SoldaNiaTraceOperation(this.soldaNiaHolder.getSoldaNia(), this.feature, this.configuration, this.terminal));
        return Unit.INSTANCE;
    }
}
