/*
 * Implements the related records callbacks by forwarding each one to the popup container view
 * model. Showing a popup, adding a related record and editing a feature go through its actions
 * object, while showing a geo element goes through its repository. No logic is added beyond some
 * null checks.
 */
package app.popup.coroutines;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

import app.map.NavigationMode;
import app.popup.related.RelatedRecordsViewModel;
import popupui.PopupContainerViewModel;
import popupui.PopupHistory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards actions from the related records to the popup container view model.
 *
 */
public final class PopupActionListener implements RelatedRecordsViewModel.RelatedActions {

    public final PopupContainerViewModel containerViewModel;

    public PopupActionListener(PopupContainerViewModel containerViewModel) {
        Intrinsics.checkNotNullParameter(containerViewModel, "containerViewModel");
        this.containerViewModel = containerViewModel;
    }

    @Override
    public final void showPopup(Popup popup, PopupHistory popupHistory) {
        containerViewModel.actions.showPopup(popup, popupHistory);
    }

    @Override
    public final void addRecord(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean editable, PopupHistory popupHistory) {
        // Feature and relationship info are null-checked here; editable and popupHistory pass
        // through as given.
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        containerViewModel.actions.showRelatedFeature(feature, relationshipInfo, editable, popupHistory);
    }

    @Override
    public final void editRecord(ArcGISFeature feature, NavigationMode zoomType) {
        // Only zoomType is null-checked, so the feature reaches updateElement as given.
        Intrinsics.checkNotNullParameter(zoomType, "zoomType");
        containerViewModel.actions.updateElement(feature, zoomType);
    }

    @Override
    public final void showElement(GeoElement geoElement) {
        containerViewModel.repository.showGeoElement(geoElement);
    }
}
