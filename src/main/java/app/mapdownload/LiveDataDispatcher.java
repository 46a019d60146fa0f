/*
 * Routes LiveData emissions to one of several screen handlers, picked by the integer kind given at
 * construction, with target as the object that handler works on. Each case casts target and value
 * to the types its kind implies, so a mismatched pair fails with ClassCastException on the first
 * emission. The handlers draw a compass bearing line, show a portal URL dialog, push lists into
 * adapters, collapse bottom sheets, open a max-results dialog, hand a map to place search,
 * re-attach layer observers and refresh distance subtitles. A kind with no case leaves every
 * emission unhandled.
 */
package app.mapdownload;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.fieldmaps.PortalUrlEditorActionListener;
import com.esri.fieldmaps.SearchTextWatcher;
import com.esri.fieldmaps.StartFragment;
import com.esri.fieldmaps.StartFragmentCancelListener;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.markup.SharePortalItemFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import app.basemap.LiveDataObserver;
import app.compass.CompassBearing;
import app.compass.CompassNavigationTool;
import app.dialog.DialogRequest;
import app.layers.LayerItem;
import app.location.LocationSample;
import app.map.AppUtilKt;
import app.placesearch.PlaceSearchViewModel;
import app.popup.related.GeoFeatureElementItem;
import app.popup.related.RelatedRecordsViewModel;
import app.profile.NetworkMaxResultsCallback;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One observer class shared by many LiveData subscriptions; {@code kind} selects the handler
 * and {@code target} is the object the handler works on.
 */
public final class LiveDataDispatcher implements Observer {

    /**
     * Handled values are 1, 2, 3, 6, 7, 8, 9, 11, 13, 15 and 17; any other value falls through the
     * switch and does nothing.
     */
    public final int kind;
    /**
     * Its type must match what the case for kind casts it to; it is never checked with instanceof
     * except in kind 13.
     */
    public final Object target;

    /**
     * Target comes first and kind second, the reverse of the field order.
     */
    public LiveDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int overflow = 0;
        int selected = this.kind;
        Object target = this.target;
        switch (selected) {
            case 1:
                // Kind 1: value is a CompassBearing or null. The overlay is cleared first, so it
                // holds at most one bearing line, and a null bearing leaves it empty.
                CompassNavigationTool compassNavigationTool = (CompassNavigationTool) target;
                CompassBearing compassBearing = (CompassBearing) value;
                Intrinsics.checkNotNullParameter(compassNavigationTool, "$compassNavigationTool");
                compassNavigationTool.bearing = compassBearing;
                GraphicsOverlay graphicsOverlay = compassNavigationTool.graphicsOverlay;
                graphicsOverlay.getGraphics().clear();
                if (compassBearing != null) {
                    // A two-point polyline running from the bearing's start point to its end
                    // point.
                    Iterable points = (Iterable) kotlin.collections.CollectionsKt.listOf(new Point[]{compassBearing.start, compassBearing.end});
                    Polyline polyline = new Polyline(new PointCollection(points));
                    SimpleLineSymbol.Style style = SimpleLineSymbol.Style.DOT;
                    Context context = compassNavigationTool.view.getContext();
                    // Dotted line of width 3 in the compass colour, resolved through the tool's
                    // view context.
                    SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(style, androidx.core.content.ContextCompat.getColor(context, R.color.color_compass), 3.0f);
                    Graphic graphic = new Graphic(polyline, simpleLineSymbol);
                    graphicsOverlay.getGraphics().add(graphic);
                    return;
                }
                return;
            case 2:
                // Kind 2: value is the portal URL used to prefill the dialog. The OK handler,
                // cancel handler, cancel listener, text watcher and editor action listener are all
                // given startFragment.
                StartFragment startFragment = (StartFragment) target;
                String portalUrl = (String) value;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                // The dialog is built only when none exists yet and a URL was emitted. Storing it
                // in activeDialog below keeps a repeated emission from stacking a second
                // dialog.
                if (startFragment.activeDialog == null && portalUrl != null) {
                    Context dialogContext = startFragment.getContext();
                    // With no context nothing is built and activeDialog stays null, so a later
                    // emission can try again.
                    if (dialogContext != null) {
                        View inflate = startFragment.getLayoutInflater().inflate(R.layout.text_alert_textinput, null);
                        TextInputEditText textInputEditText = (TextInputEditText) inflate.getRootView().findViewById(R.id.portalUrlInput);
                        textInputEditText.setHint(startFragment.getResources().getString(R.string.specify_new_enterprise_URL_text_field_hint));
                        textInputEditText.setInputType(144);
                        // An empty URL leaves the field blank so the hint shows; otherwise the
                        // text is set and the cursor placed after it, e.g. a 20-character URL puts
                        // the cursor at index 20.
                        if (portalUrl.length() > 0) {
                            textInputEditText.setText(portalUrl);
                            textInputEditText.setSelection(portalUrl.length());
                        }
                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(dialogContext, R.style.MaterialAlertDialogStyle);
                        String dialogTitle = startFragment.getResources().getString(R.string.specify_new_enterprise_URL);
                        alertDialogBuilder.setTitle(dialogTitle);
                        // both horizontal insets end up as 24, whatever the layout direction
                        alertDialogBuilder.setBackgroundInsetStart(24);
                        alertDialogBuilder.setBackgroundInsetEnd(24);
                        alertDialogBuilder.setView(inflate);
                        // The OK handler is given the fragment and the text field, and the cancel
                        // handler the fragment.
                        alertDialogBuilder.setPositiveButton(startFragment.getResources().getString(R.string.ok), new com.esri.arcgisruntime.internal.security.DialogClickHandler(2, startFragment, textInputEditText));
                        alertDialogBuilder.setNegativeButton(startFragment.getResources().getString(R.string.cancel), new com.esri.arcgisruntime.internal.security.DialogButtonHandler(startFragment, 1));
                        alertDialogBuilder.setOnCancelListener(new StartFragmentCancelListener(startFragment));
                        // show() builds and displays the dialog in one step; getButton on the
                        // returned dialog is read only after this, once the buttons exist.
                        AlertDialog create = alertDialogBuilder.show();
                        startFragment.activeDialog = create;
                        View positiveButton = create.getButton(AlertDialog.BUTTON_POSITIVE);
                        Editable editable = textInputEditText.getText();
                        // The OK button starts disabled for null or blank text. After that,
                        // SearchTextWatcher receives every text change.
                        positiveButton.setEnabled(!(editable == null || kotlin.text.StringsKt.isBlank(editable)));
                        textInputEditText.addTextChangedListener(new SearchTextWatcher(create, startFragment, textInputEditText));
                        // The field takes focus before the soft input mode is set. If the dialog
                        // has no window, the mode step is skipped and the rest still runs.
                        textInputEditText.requestFocus();
                        Window window = create.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(5);
                        }
                        // The editor action listener receives the same dialog, fragment and field
                        // as the text watcher.
                        textInputEditText.setOnEditorActionListener(new PortalUrlEditorActionListener(create, startFragment, textInputEditText));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Kind 3: the emitted basemap list replaces the adapter's contents through
                // submitList.
                BasemapsFragment.BasemapsAdapter basemapsAdapter = (BasemapsFragment.BasemapsAdapter) target;
                List basemaps = (List) value;
                Intrinsics.checkNotNullParameter(basemapsAdapter, "$basemapsAdapter");
                basemapsAdapter.submitList(basemaps);
                return;
            case 6:
                // Kind 6: any emission, true, false or null, calls onBackPressed(true) on the
                // bottom sheet controller, because the emitted value is never examined. With no
                // helper or no controller, nothing happens.
                MarkupLayersFragment markupLayersFragment = (MarkupLayersFragment) target;
                Boolean collapse = (Boolean) value;
                Intrinsics.checkNotNullParameter(markupLayersFragment, "this$0");
                BottomSheetHelper bottomSheetHelper = markupLayersFragment.bottomSheetHelper;
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.BottomSheetController bottomSheetController = bottomSheetHelper.controller;
                    if (bottomSheetController != null) {
                        bottomSheetController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Kind 7: the emitted share items replace the adapter's list through submitList.
                SharePortalItemFragment.ShareItemAdapter shareItemAdapter = (SharePortalItemFragment.ShareItemAdapter) target;
                List shareItems = (List) value;
                Intrinsics.checkNotNullParameter(shareItemAdapter, "$adapter");
                shareItemAdapter.submitList(shareItems);
                return;
            case 8:
                // Kind 8: only a true emission opens the dialog. False does nothing, and null
                // fails the not-null check on show before any branch is taken.
                DeveloperSettingsFragment developerSettingsFragment = (DeveloperSettingsFragment) target;
                Boolean show = (Boolean) value;
                Intrinsics.checkNotNullParameter(developerSettingsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                if (show.booleanValue()) {
                    String title = developerSettingsFragment.getResources().getString(R.string.utility_network_max_results_title);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…etwork_max_results_title)");
                    String okText = developerSettingsFragment.getResources().getString(R.string.ok);
                    // The dialog is prefilled with the view model's current max-results text; a
                    // null value becomes an empty string.
                    String maxResults = (String) developerSettingsFragment.getViewModel().soldaNiaMaxResultsText.getValue();
                    if (maxResults == null) {
                        maxResults = "";
                    }
                    NetworkMaxResultsCallback networkMaxResultsCallback = new NetworkMaxResultsCallback(developerSettingsFragment);
                    AppUtils.showDialog(developerSettingsFragment, new DialogRequest(title, "", okText, maxResults, "", 2, false, null, null, null, null, networkMaxResultsCallback, 1984));
                    return;
                }
                return;
            case 9:
                LogsFragment.LogsAdapter logsAdapter = (LogsFragment.LogsAdapter) target;
                Intrinsics.checkNotNullParameter(logsAdapter, "$adapter");
                // The log entries (a plain list) replace the adapter's rows; the list adapter diffs
                // them off the main thread.
                logsAdapter.submitList((java.util.List) value);
                return;
            case 11:
                // Kind 11: the emitted ArcGISMap is handed to the place search view model.
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) target;
                ArcGISMap arcGISMap = (ArcGISMap) value;
                PlaceSearchFragment.Companion placeSearchCompanion = PlaceSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(placeSearchFragment, "this$0");
                PlaceSearchViewModel searchViewModel = placeSearchFragment.getSearchViewModel();
                // getClass() throws NullPointerException if the fragment returned a null view
                // model, before setMap is reached.
                searchViewModel.getClass();
                // A null map is stored as is.
                searchViewModel.setMap(arcGISMap);
                return;
            case 13:
                if (target instanceof com.esri.popupui.PopupContainerFragment) {
                    // The popup container's unit-system observer shares the name and number: its
                    // pages read the unit system when they bind, so the change needs nothing here.
                    return;
                }
                // Any target other than the popup container is cast to BookmarksFragment. As in
                // kind 6, every emission calls onBackPressed(true) when both the helper and the
                // controller exist.
                BookmarksFragment bookmarksFragment = (BookmarksFragment) target;
                Boolean collapseBookmarks = (Boolean) value;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                BottomSheetHelper bookmarksSheetHelper = bookmarksFragment.bottomSheetHelper;
                if (bookmarksSheetHelper != null) {
                    BottomSheetFragment.BottomSheetController bookmarksSheetController = bookmarksSheetHelper.controller;
                    if (bookmarksSheetController != null) {
                        bookmarksSheetController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                // Kind 15: layerItems must be non-null or the check below throws. Only entries
                // that are LayerItem get observers.
                LayersFragment layersFragment = (LayersFragment) target;
                List layerItems = (List) value;
                Intrinsics.checkNotNullParameter(layersFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(layerItems, "layerItems");
                Iterator entryIterator = layerItems.iterator();
                while (entryIterator.hasNext()) {
                    Object layerItem = entryIterator.next();
                    // Each emission replaces the observers per LayerItem, tied to the
                    // lifecycle from getViewLifecycleOwner(). Other item types are skipped.
                    if (layerItem instanceof LayerItem) {
                        ((LayerItem) layerItem).layerInfo.changes().removeObservers(layersFragment.getViewLifecycleOwner());
                        ((LayerItem) layerItem).layerInfo.changes().observe(layersFragment.getViewLifecycleOwner(), new LiveDataObserver(8, layerItem, layersFragment));
                    }
                }
                return;
            case 17:
                // Kind 17: each location sample recomputes the distance subtitle of every
                // GeoFeatureElementItem in the view model's headerText list. A null list does
                // nothing.
                RelatedElementsFragment relatedElementsFragment = (RelatedElementsFragment) target;
                LocationSample locationSample = (LocationSample) value;
                Intrinsics.checkNotNullParameter(relatedElementsFragment, "this$0");
                RelatedRecordsViewModel viewModel = relatedElementsFragment.getViewModel();
                // Read once per emission. A null unit system falls back to imperial when the
                // distance is formatted below.
                UnitSystem unitSystem = (UnitSystem) relatedElementsFragment.getViewModel().liveUnitSystem.getValue();
                List relatedItems = (List) viewModel.headerText.getValue();
                if (relatedItems != null) {
                    Iterable relatedIterable = (Iterable) relatedItems;
                    // Filtering first means items of other types never get their subtitle touched.
                    ArrayList geoItems = new ArrayList();
                    for (Object relatedItem : relatedIterable) {
                        if (relatedItem instanceof GeoFeatureElementItem) {
                            geoItems.add(relatedItem);
                        }
                    }
                    Iterator itemIterator = geoItems.iterator();
                    while (itemIterator.hasNext()) {
                        GeoFeatureElementItem geoFeatureElementItem = (GeoFeatureElementItem) itemIterator.next();
                        Resources resources = viewModel.getApplication().getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
                        geoFeatureElementItem.getClass();
                        androidx.lifecycle.MutableLiveData<String> distanceText = geoFeatureElementItem.getSubtitle();
                        // Distance is measured to the centre of the geometry's extent, e.g. a line
                        // from (0,0) to (10,4) is measured to (5,2). No geometry or no extent
                        // passes a null point to formatDistance.
                        Geometry geometry = geoFeatureElementItem.feature.getGeometry();
                        Envelope extent;
                        Point center;
                        if (geometry != null && (extent = geometry.getExtent()) != null) {
                            center = extent.getCenter();
                        } else {
                            center = null;
                        }
                        // setValue must run on the main thread, which is where LiveData delivers
                        // onChanged.
                        distanceText.setValue(AppUtilKt.formatDistance(resources, locationSample, center, unitSystem == null ? UnitSystem.IMPERIAL : unitSystem));
                    }
                    return;
                }
                return;
        }
    }
}
