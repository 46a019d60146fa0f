/*
 * When invoked with a View, posts one of two events through the view model. If the feature's table
 * is a subtype table, it posts an error alert. Otherwise it posts a confirmation dialog whose
 * button callback, a FeatureDeleteConfirmHandler, carries out the delete.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.fieldmaps.beta.R;

import app.maptools.EditEvent;
import app.map.AppUtilKt;
import app.dialog.AlertDialogData;
import app.dialog.host.EventKt;
import app.dialog.host.ShowErrorAlert;
import solvadex.ArcGISFeatureTableKt;
import popupui.PopupHistory;

public final class FeatureDeleteHandler
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArcGISFeature feature;
    public final MainViewModel fragment;
    public final PopupHistory identifyResult;

    public FeatureDeleteHandler(ArcGISFeature arcGISFeature, MainViewModel mainViewModel, PopupHistory popupHistory) {
        super(1);
        this.feature = arcGISFeature;
        this.fragment = mainViewModel;
        this.identifyResult = popupHistory;
    }

    @Override // yd.l_2
    public final Object invoke(Object obj) {
        View view = (View) obj;

        ArcGISFeatureTable featureTable = this.feature.getFeatureTable();
        // getFeatureTable must not return null; a feature with no table throws here before any
        // event is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(featureTable, "feature.featureTable");

        // Features of subtype group layers cannot be deleted; show an error instead of the confirmation.
        if (ArcGISFeatureTableKt.isSubtypeTable(featureTable)) {
            MainViewModel mainViewModel = this.fragment;
            // On this path only the alert is posted; no dialog appears and no edit event is
            // tracked.
            EventKt.postEvent(mainViewModel.alertEvent, new ShowErrorAlert(mainViewModel.getApplication().getResources().getString(R.string.delete_failed_title), mainViewModel.getApplication().getResources().getString(R.string.subtype_group_layer_error_message)));
        } else {
            MainViewModel mainViewModel2 = this.fragment;
            String string = AppUtilKt.applicationResources(mainViewModel2).getString(R.string.confirm_title);


            String message = mainViewModel2.getApplication().getResources().getString(R.string.delete_feature_message);
            String string2 = AppUtilKt.applicationResources(mainViewModel2).getString(R.string.delete_button);


            String string3 = AppUtilKt.applicationResources(mainViewModel2).getString(R.string.cancel_button);

            // The confirm handler receives the popup history, not this.feature, so the delete acts
            // on the popup's current geo element; the strings go in as title, message, delete
            // label and cancel label.
            EventKt.postEvent(mainViewModel2.dialogEvent, new AlertDialogData(string, message, string2, string3, false, false, new FeatureDeleteConfirmHandler(mainViewModel2, identifyResult)));
            // The delete event is tracked when the confirmation is posted, before the user
            // answers, so a later cancel is still counted.
            EditEvent.Delete.track();
        }

        return kotlin.Unit.INSTANCE;
    }
}
