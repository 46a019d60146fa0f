/*
 * Reacts to a tap on one or more selected features. It hides the map overlay first. A single
 * feature is opened directly, and the overlay comes back if that fails. With more than one feature
 * it builds a chooser and posts it as a view-model event: a popup menu when the tapped view is a
 * MenuAnchorView, otherwise an action sheet. Each entry is bound to its own feature.
 */
package com.esri.fieldmaps;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.ArcGISFeature;

import app.dialog.host.EventKt;
import app.dialog.host.PopupMenuDialog;
import app.search2.ActionSheetConfig;
import app.search2.ActionSheetItem;
import app.widget.MenuAnchorView;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import popupui.PopupHistory;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeatureSelectionAction extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    /**
     * An empty list is not rejected. It skips the single-feature branch and posts a chooser with
     * no entries.
     */
    public final List<CopyType> features;
    /**
     * Passed unchanged to openFeature and to every per-entry action, together with rendererStore
     * and callback.
     */
    public final ArcGISFeature firstFeature;
    public final CopySource rendererStore;
    public final PopupHistory callback;

    public FeatureSelectionAction(MainViewModel mainViewModel, ArrayList list, ArcGISFeature arcGISFeature, CopySource mapSettings, PopupHistory popupHistory) {
        super(1);
        this.viewModel = mainViewModel;
        this.features = list;
        this.firstFeature = arcGISFeature;
        this.rendererStore = mapSettings;
        this.callback = popupHistory;
    }

    @Override
    public final Object invoke(Object obj) {
        onFeaturesClicked((View) obj);
        return Unit.INSTANCE;
    }

    public final void onFeaturesClicked(View view) {
        // The overlay is hidden before branching, so each path either restores it itself or leaves
        // that to the chooser's callbacks.
        this.viewModel.isOverlayVisible.setValue(Boolean.valueOf(false));
        if (this.features.size() == 1) {
            // CollectionsKt.single cannot throw here because the size was just checked to be 1. A
            // true result means the feature was opened, and the overlay stays hidden.
            if (MainViewModel.openFeature(this.viewModel, CollectionsKt.single(this.features), this.firstFeature, this.rendererStore, this.callback)) {
                return;
            }
            // openFeature returned false, so the overlay hidden above is shown again.
            this.viewModel.isOverlayVisible.setValue(Boolean.valueOf(true));
            return;
        }
        // Several features: a popup menu anchored at the view, otherwise an action sheet.
        if (view instanceof MenuAnchorView) {
            MutableLiveData menuEvent = this.viewModel.editResultLiveData;
            List<CopyType> list = this.features;
            ArcGISFeature arcGISFeature = this.firstFeature;
            CopySource mapSettings = this.rendererStore;
            PopupHistory popupHistory = this.callback;
            // collectionSizeOrDefault returns the list's own size for a collection, so the list is
            // allocated once at the final length.
            ArrayList<PopupMenuDialog.Item> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<CopyType> it = list.iterator();
            while (it.hasNext()) {
                CopyType cluster = it.next();
                // Each menu item is titled from the entry using the application context and gets
                // its own ShowFeatureAction bound to that entry.
                arrayList.add(new PopupMenuDialog.Item(cluster.getTitle(this.viewModel.getApplicationContext()), true, false, new ShowFeatureAction(this.viewModel, cluster, arcGISFeature, mapSettings, popupHistory)));
            }
            ResetBooleanAction resetBooleanAction = new ResetBooleanAction(this.viewModel);
            // The menu is anchored to the tapped view and posted on editResultLiveData for an
            // observer to display.
            EventKt.postEvent(menuEvent, new PopupMenuDialog(arrayList, view, resetBooleanAction));
            return;
        } else {
            MutableLiveData sheetEvent = this.viewModel.featureSelectEvent;
            List<CopyType> list = this.features;
            ArcGISFeature arcGISFeature = this.firstFeature;
            CopySource mapSettings = this.rendererStore;
            PopupHistory popupHistory = this.callback;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<CopyType> it = list.iterator();
            while (it.hasNext()) {
                CopyType cluster = it.next();
                // Same per-entry binding as the menu branch, but each sheet item runs a
                // ShowFeatureClickAction.
                arrayList.add(new ActionSheetItem(cluster.getTitle(this.viewModel.getApplicationContext()), null, null, null, null, new ShowFeatureClickAction(this.viewModel, cluster, arcGISFeature, mapSettings, popupHistory), 60));
            }
            MainFragmentDismissAction mainFragmentDismissAction = new MainFragmentDismissAction(this.viewModel);
            // The MainFragmentDismissAction passed here sets isOverlayVisible back to true when it
            // is invoked.
            EventKt.postEvent(sheetEvent, new ActionSheetConfig(arrayList, null, mainFragmentDismissAction, 2));
            return;
        }
    }
}
