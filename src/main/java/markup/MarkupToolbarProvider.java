/*
 * Drives the markup toolbar and sketch input on the map. setUp must run first: it sets the title,
 * installs a MarkupOnTouchListener for the current offline map, shows the markup layers and
 * selects a starting layer. Menu actions, sketched lines, pressed points and element selections
 * each read the selected layer from the main view model's layer state and, when one exists, post
 * events to that view model instead of changing layers directly. Navigation and back both trigger
 * the rotate event, back only while the bottom sheet is hidden.
 */
package markup;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.dialog.AlertDialogData;
import app.dialog.host.EventKt;
import app.map.AppUtilKt;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLine;
import app.markup2.MarkupMarker;
import app.markup2.MarkupSymbols;
import app.markup2.OfflineMap;
import app.session2.SessionManager;

import com.esri.account.UserPortalPrivilege;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.fieldmaps.AttributeSheetState;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MarkupToolbarProvider implements FeatureMenuProvider, MarkupOnTouchListener.MarkupCallbacks {
    /**
     * Stays null until setUp stores it; while null, onBackPressed returns false.
     */
    public BottomSheetFragment.BottomSheetController sheetController;
    /**
     * Null until setUp; getToolbarTitle throws before then.
     */
    public String toolbarTitle;
    /**
     * Null until setUp installs the markup touch listener.
     */
    public MapView.OnTouchListener touchListener;

    public final int closeIconRes;
    public final MainViewModel mainViewModel;

    public MarkupToolbarProvider(MainViewModel mainViewModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        this.mainViewModel = mainViewModel;
        this.closeIconRes = R.drawable.ic_close;
    }

    @Override
    public final int getIconResId() {
        return closeIconRes;
    }

    @Override
    public final void onNavigationClick() {
        // Triggers the same rotate event that onBackPressed triggers when the sheet is hidden.
        EventKt.triggerEvent(mainViewModel.getRotateEvent());
    }

    @Override
    public final String getToolbarTitle() {
        String title = this.toolbarTitle;
        if (title != null) {
            return title;
        }
        // Reached only when setUp has not run; the helper throws, and the following throw is never
        // reached but ends the method.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        throw null;
    }

    /**
     * Returns true for all five known menu ids, even when no layer is selected and nothing is
     * posted; any other id returns false, so the item stays unhandled.
     */
    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        MainViewModel mainViewModel = this.mainViewModel;
        switch (item.getItemId()) {
            case R.id.markup_clear_all -> {
                StateFlow<?> activeLayerFlow;
                MarkupLayer markupLayer;
                OfflineMap value = mainViewModel.getLayerStateFlow().getValue();
                // A confirmation dialog is posted only for a selected layer, paired with an
                // AttributeSheetState built from that layer and the view model.
                if (value != null && (activeLayerFlow = value.selectedLayer) != null && (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) != null) {
                    AlertDialogData alertDialogData = new AlertDialogData(
                            mainViewModel.getApplicationContext().getString(R.string.clear_all_markup_title),
                            mainViewModel.getApplicationContext().getString(R.string.clear_all_markup_message),
                            mainViewModel.getApplicationContext().getString(R.string.clear_all_markup_positive_button_title),
                            mainViewModel.getApplicationContext().getString(R.string.cancel),
                            false, false,
                            new AttributeSheetState(markupLayer, mainViewModel),
                            112
                    );
                    EventKt.postEvent(mainViewModel.alertLiveData, alertDialogData);
                }
            }
            case R.id.markup_share_screenshot -> {
                StateFlow<?> activeLayerFlow;
                MarkupLayer markupLayer;
                var value = mainViewModel.getLayerStateFlow().getValue();
                if (value != null && (activeLayerFlow = value.selectedLayer) != null && (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) != null) {
                    // Posts the selected layer on the bookmark event; with no selected layer the
                    // item does nothing.
                    EventKt.postEvent(mainViewModel.getBookmarkEvent(), markupLayer);
                }
            }
            case R.id.markup_share_to_portal ->
                    EventKt.triggerEvent(mainViewModel.getMarkupEvents());
            case R.id.markup_share_layer -> {
                StateFlow<?> activeLayerFlow;
                MarkupLayer markupLayer;
                OfflineMap value = mainViewModel.getLayerStateFlow().getValue();
                if (value != null && (activeLayerFlow = value.selectedLayer) != null && (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) != null) {
                    // Posts the selected layer on the layer-deselect event.
                    EventKt.postEvent(mainViewModel.getLayerDeselectEvent(), markupLayer);
                }
            }
            case R.id.markup_layers ->
                    EventKt.postEvent(mainViewModel.getPanEvent(), kotlin.Unit.INSTANCE);
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");

        boolean z;
        StateFlow<?> activeLayerFlow;
        MarkupLayer markupLayer;
        Collection<MarkupElement> collection;
        var value = this.mainViewModel.getLayerStateFlow().getValue();
        // z is true only when an offline map, a selected layer and a non-empty element list all
        // exist; any missing link hides both share items.
        if (value == null || (activeLayerFlow = value.selectedLayer) == null || (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) == null || (collection = markupLayer.getElements()) == null || collection.isEmpty()) {
            z = false;
        } else {
            z = true;
        }

        MenuItem findItem = menu.findItem(R.id.markup_share_layer);
        if (findItem != null) {
            // Share-layer visibility follows z directly, with no user check.
            findItem.setVisible(z);
        }

        MenuItem findItem2 = menu.findItem(R.id.markup_share_to_portal);
        if (findItem2 != null) {
            if (z) {
                SessionManager sessionManager = SessionManager.INSTANCE;
                var currentUser = SessionManager.getCurrentUser();

                // Portal sharing shows only when z holds, a current user exists with loginRequired
                // set, and that user has CREATE_ITEM; for example, a logged-in user lacking it
                // gets the item hidden.
                if ((currentUser != null && currentUser.loginRequired)) {
                    var currentUser2 = SessionManager.getCurrentUser();
                    // Sharing needs the privilege to create portal items
                    boolean canCreateItem = false;
                    if (currentUser2 != null) {
                        for (UserPortalPrivilege privilege : currentUser2.getPrivileges()) {
                            if (privilege.getType() == PortalPrivilege.Type.CREATE_ITEM) {
                                canCreateItem = true;
                                break;
                            }
                        }
                    }
                    int stringValue;
                    if (canCreateItem) {
                        SessionManager sessionManager1 = SessionManager.INSTANCE;
                        var currentUser3 = SessionManager.getCurrentUser();

                        // On-premises users get the enterprise title; all others, including a user
                        // that became null since the earlier reads, get the online title.
                        if (currentUser3 != null && currentUser3.getOnPremises()) {
                            stringValue = R.string.share_to_arcgis_enterprise_menu_title;
                        } else {
                            stringValue = R.string.share_to_arcgis_online_menu_title;
                        }
                        findItem2.setTitle(stringValue);
                        findItem2.setVisible(true);
                    } else {
                        findItem2.setVisible(false);
                    }
                } else {
                    findItem2.setVisible(false);
                }
            } else {
                findItem2.setVisible(false);
            }
        }
        // Runs on every prepare, whatever z was, after all visibility and title changes.
        AppUtilKt.ensureContentDescriptions(menu);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Adds the markup_menu items; onPrepareMenu later decides their visibility and the portal
        // title.
        inflater.inflate(R.menu.markup_menu, menu);
    }

    @Override
    public final void onPolylineSketched(Polyline polyline) {
        StateFlow<?> activeLayerFlow;
        MarkupLayer markupLayer;
        var layerState = this.mainViewModel.getLayerStateFlow().getValue();
        if (layerState == null || (activeLayerFlow = layerState.selectedLayer) == null || (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) == null) {
            return;
        }

        // A sketched polyline becomes a MarkupLine with the fallback color and empty text, paired
        // with the selected layer; without a selected layer the sketch is dropped.
        MainViewModel.MarkupPair linePair = new MainViewModel.MarkupPair(markupLayer, new MarkupLine(polyline, MarkupSymbols.fallbackColor, ""));
        EventKt.postEvent(this.mainViewModel.getMarkupPairEvent(), linePair);
    }

    @Override
    public final void onPointPressed(Point point) {
        StateFlow<?> activeLayerFlow;
        MarkupLayer markupLayer;
        var layerState = this.mainViewModel.getLayerStateFlow().getValue();
        if (layerState == null || (activeLayerFlow = layerState.selectedLayer) == null || (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) == null) {
            return;
        }
        // Pressed points become markers in the default color, while sketched lines use the
        // fallback color.
        MainViewModel.MarkupPair markerPair = new MainViewModel.MarkupPair(markupLayer, new MarkupMarker(point, MarkupSymbols.defaultColor, ""));
        EventKt.postEvent(this.mainViewModel.getMarkupPairEvent(), markerPair);
    }

    /**
     * Consumes back only when setUp has stored a controller and its sheet is hidden; with the
     * sheet visible, or before setUp, it returns false so back falls through.
     */
    @Override
    public final boolean onBackPressed() {
        boolean z = false;
        var controller = this.sheetController;
        if (controller != null) {
            int i = BottomSheetFragment.ZERO;
            if (!controller.getFragment().isSheetVisible()) {
                z = true;
            }
        }

        if (z) {
            EventKt.triggerEvent(this.mainViewModel.getRotateEvent());
            return true;
        }
        return false;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    /**
     * Must run before getToolbarTitle or getTouchListener is used; throws IllegalArgumentException
     * when the layer state holds no offline map.
     */
    @Override
    public final void setUp(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.BottomSheetController sheetController, MapView mapView) {
        MarkupLayer markupLayer;

        var markupString = context.getString(R.string.markup);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(markupString, "context.getString(R.string.markup)");

        this.toolbarTitle = markupString;
        var markupLayer2 = this.mainViewModel.getLayerStateFlow().getValue();

        var currentMap = markupLayer2;
        if (currentMap == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        } else {
            // This provider is passed as the listener's MarkupCallbacks, whose methods are
            // implemented below.
            var markupTouchListener = new MarkupOnTouchListener(currentMap, this.mainViewModel, this);
            markupTouchListener.setContext(context.getApplicationContext());
            markupTouchListener.setScope(lifecycleScope);
            this.touchListener = markupTouchListener;
            this.sheetController = sheetController;
            // The layers' overlays go on the map, so what is drawn shows there.
            MarkupModeKt.showLayers(this, currentMap, mapView, lifecycleScope);
            var layerState = this.mainViewModel.getLayerStateFlow().getValue();
            if (layerState != null) {
                StateFlow<List<MarkupLayer>> layerListFlow = layerState.layers;
                var layerList = layerListFlow.getValue();
                // Prefer the first sorted layer that intersects the visible map area
                Iterator<?> iterator = ((Iterable<?>) kotlin.collections.CollectionsKt.sortedWith((Iterable) layerList, new MarkupLayerComparator())).iterator();
                Object item = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        markupLayer = (MarkupLayer) item;
                        break;
                    }
                    Object next = iterator.next();
                    var layer = (MarkupLayer) next;
                    // The visible area is re-read for each layer; with no map view every test is
                    // false and the loop finds nothing.
                    MapView mapView2 = this.mainViewModel.getMapView();
                    Geometry visibleGeometry = mapView2 == null ? null : mapView2.getVisibleArea();
                    Envelope visibleArea = visibleGeometry == null ? null : visibleGeometry.getExtent();
                    // Tests the layer overlay's extent against the envelope of the visible area.
                    boolean intersects = visibleArea == null ? false : GeometryEngine.intersects(layer.graphicsOverlay.getExtent(), visibleArea);
                    if (intersects) {
                        item = next;
                        markupLayer = (MarkupLayer) item;
                        break;
                    }
                }
                MarkupLayer it = markupLayer;
                // Falls back to the last layer of the unsorted list, not the sorted one; an empty
                // list leaves nothing to select. Example: layers [A, B], neither overlapping the
                // view, selects B.
                if (it == null) {
                    markupLayer = (MarkupLayer) kotlin.collections.CollectionsKt.lastOrNull(layerList);
                }
                if (markupLayer != null) {
                    layerState.selectLayer(markupLayer);
                }
            }

        }
    }

    @Override
    public final void onMarkupSelected(MarkupElement markupElement) {
        StateFlow<?> activeLayerFlow;
        MarkupLayer markupLayer;
        if (markupElement == null) {
            EventKt.postEvent(this.mainViewModel.getMarkupPairRemovedEvent(), null);
            return;
        }
        // Nothing is posted while every graphic of the element is selected
        boolean allSelected = true;
        // An element with no graphics counts as all selected, so it posts nothing.
        for (Graphic graphic : (Iterable<Graphic>) markupElement.getGraphics()) {
            if (!graphic.isSelected()) {
                allSelected = false;
                break;
            }
        }
        if (!allSelected) {
            var layerState = this.mainViewModel.getLayerStateFlow().getValue();
            // Otherwise the element is posted paired with the selected layer; with no selected
            // layer nothing is posted.
            if (layerState != null && (activeLayerFlow = layerState.selectedLayer) != null && (markupLayer = (MarkupLayer) activeLayerFlow.getValue()) != null) {
                EventKt.postEvent(this.mainViewModel.getMarkupPairRemovedEvent(), new MainViewModel.MarkupPair(markupLayer, markupElement));
            }
        }
    }
}
