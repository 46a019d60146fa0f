/*
 * Adapter that forwards the related-records callbacks to the main view model. Popup display,
 * adding records and editing records all go to viewModel's callback handler. Showing a geo element
 * goes to selectionHandler. The two fields are separate constructor arguments and may be the same
 * MainViewModel or different ones.
 */
package com.esri.fieldmaps;

import app.map.NavigationMode;
import app.popup.related.RelatedRecordsViewModel;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import popupui.PopupHistory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes RelatedRecordsViewModel's RelatedActions callbacks to MainViewModel.
 */
public final class FeatureActionRouter implements RelatedRecordsViewModel.RelatedActions {
    public final MainViewModel viewModel;
    public final MainViewModel selectionHandler;

    public FeatureActionRouter(MainViewModel viewModel, MainViewModel selectionHandler) {
        this.viewModel = viewModel;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public void showPopup(Popup popup, PopupHistory history) {
        viewModel.callbackHandler.showPopup(popup, history);
    }

    @Override
    public void addRecord(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean isOverride, PopupHistory history) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        // Only feature and relationshipInfo are null-checked. The override flag and history reach
        // showRelatedFeature as given.
        viewModel.callbackHandler.showRelatedFeature(feature, relationshipInfo, isOverride, history);
    }

    @Override
    public void editRecord(ArcGISFeature feature, NavigationMode zoomType) {
        Intrinsics.checkNotNullParameter(zoomType, "zoomType");
        // Only zoomType is null-checked here; the feature is passed to updateElement as given.
        viewModel.callbackHandler.updateElement(feature, zoomType);
    }

    @Override
    public void showElement(GeoElement geoElement) {
        selectionHandler.showGeoElement(geoElement);
    }
}
