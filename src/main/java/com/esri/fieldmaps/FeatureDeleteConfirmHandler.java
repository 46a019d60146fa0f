/*
 * Handles the button pressed in the delete confirmation dialog. On the positive button with an
 * ArcGISFeature in the popup, it begins an edit, sets up a FeatureEditTask for a Delete, stamps
 * the save time and fires errorEvents. It then launches deleteFeature in the view model's scope.
 * Any other button does nothing.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;

import app.dialog.ButtonType;
import app.editing.FeatureEditTask;
import app.dialog.host.EventKt;
import popupui.PopupHistory;
import app.session2.SessionManager;
import app.util.AppUtils;

public final class FeatureDeleteConfirmHandler
        extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainViewModel fragment;
    public final PopupHistory identifyResult;

    public FeatureDeleteConfirmHandler(MainViewModel mainViewModel, PopupHistory popupHistory) {
        super(1);
        this.fragment = mainViewModel;
        this.identifyResult = popupHistory;
    }

    @Override // yd.l_2
    public final Object invoke(Object obj) {
        ArcGISFeature feature = null;
        ButtonType buttonType = (ButtonType) obj;
        // A null button type fails this check and throws before anything else runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonType, "type");

        if (buttonType == ButtonType.Positive) {
            MainViewModel.Companion companion = MainViewModel.Companion;

            GeoElement geoElement = this.identifyResult.popup.getGeoElement();

            if (geoElement instanceof ArcGISFeature) {
                feature = (ArcGISFeature) geoElement;
            }

            // Only features can be deleted; other geo elements are ignored.
            if (feature != null) {
                this.fragment.beginEdit();

                User user = SessionManager.INSTANCE.getCurrentUser();

                // The task runs in the signed-in user's coroutine scope; a missing user and a user
                // without a scope both lead to the IllegalStateException below.
                kotlinx.coroutines.CoroutineScope userScope = user != null ? user.scope : null;

                if (userScope == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                } else {
                    FeatureEditTask featureEditTask = new FeatureEditTask(

                            this.fragment.getApplicationContext(),
                            userScope,
                            this.fragment);

                    featureEditTask.action = FeatureEditTask.EditAction.Delete;
                    // inProgress is set to true before the coroutine launches, so observers see
                    // the task as busy as soon as the positive button is handled.
                    featureEditTask.inProgress.setValue(Boolean.TRUE);

                    featureEditTask.feature = feature;
                    ArcGISFeature deleted = feature;

                    MainViewModel mainViewModel = this.fragment;
                    // Records the wall-clock milliseconds when the delete starts, not when it
                    // finishes.
                    mainViewModel.lastSaveTime = System.currentTimeMillis();
                    EventKt.triggerEvent(mainViewModel.errorEvents);

                    // The launch is tied to the view model's scope; deleteFeature receives the
                    // task, the feature and the popup history, and the view model is passed twice.
                    coroutines.CoroutineLauncher.launch(AppUtils.getViewModelScope(this.fragment), null, null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> DeleteFeatureCoroutineKt.deleteFeature(mainViewModel, featureEditTask, mainViewModel, deleted, this.identifyResult, continuation), 3);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
