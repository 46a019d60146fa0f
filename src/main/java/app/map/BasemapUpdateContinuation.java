/*
 * Applies a new basemap value to the map shown in the view model's map view. If the value already
 * is the current basemap, nothing happens; if its spatial reference matches the map's, the basemap
 * is swapped in place. Otherwise a new ArcGISMap is built on the new basemap, and the old map's
 * initial viewpoint, positive scale limits, operational layers, tables and bookmarks are carried
 * over. The view is then pointed back at its previous center and scale, and mapLiveData and
 * publishMapInfo are updated. create stores the incoming basemap in basemapValue before
 * invokeSuspend runs.
 */
package app.map;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.Viewpoint;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.mapping.MapViewModel$basemap$2$1$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class BasemapUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Incoming basemap, set by create and cast back to Basemap in invokeSuspend; it may be null.
    public Object basemapValue;

    public final MapViewModel viewModel;

    public BasemapUpdateContinuation(MapViewModel $receiver, Continuation<? super BasemapUpdateContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((BasemapUpdateContinuation) (Object) this.create((Basemap) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BasemapUpdateContinuation continuation = new BasemapUpdateContinuation(viewModel, (Continuation) completion);
        continuation.basemapValue = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        Basemap currentBasemap;
        var value = (Basemap) basemapValue;
        var viewModel = this.viewModel;

        var currentView = viewModel.getMapView2();
        var targetMap = currentView != null ? currentView.getMap() : null;
        currentBasemap = targetMap != null ? targetMap.getBasemap() : null;

        // Intrinsics.areEqual is null-safe, so a null value while the view has no map or basemap
        // counts as equal and does nothing.
        if (!Intrinsics.areEqual(value, currentBasemap)) {
            SpatialReference basemapSpatialReference = value != null ? solvadex.BasemapExtensions.getSpatialReference(value) : null;
            var mapView = viewModel.getMapView2();
            var currentMap = mapView != null ? mapView.getMap() : null;
            // Reached whenever the value differs, so a differing basemap that arrives while the
            // view or its map is absent throws here.
            if (currentMap == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // Example: a null value gives a null reference, so it matches only a map without a
            // spatial reference and then sets a null basemap; against any other map it falls to
            // the else branch, which does nothing for null.
            if (Intrinsics.areEqual(basemapSpatialReference, currentMap.getSpatialReference())) {
                var basemapView = viewModel.getMapView2();
                var map = basemapView != null ? basemapView.getMap() : null;
                if (map != null) {
                    map.setBasemap(value);
                }
            } else if (value != null) {
                // The spatial reference changes: rebuild the map and move layers, tables and bookmarks over
                var mapView1 = viewModel.getMapView2();
                // Captured before the map is replaced, so it still describes the old map's view
                // and can be restored after the swap.
                var currentViewpoint = mapView1 != null ? mapView1.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE) : null;
                var clearedView = viewModel.getMapView2();
                var geoModel = clearedView != null ? clearedView.getMap() : null;
                // The old map is given an empty Basemap before its contents are moved to the new
                // map.
                if (geoModel != null) {
                    var basemap = new Basemap();
                    geoModel.setBasemap(basemap);
                }

                var mapView2 = viewModel.getMapView2();
                if (mapView2 != null) {
                    var mapView3 = viewModel.getMapView2();
                    var arcgisMap = mapView3 != null ? mapView3.getMap() : null;
                    ArcGISMap newMap;

                    if (arcgisMap == null) {
                        newMap = null;
                    } else {
                        newMap = new ArcGISMap(value);
                        var initialViewpoint = arcgisMap.getInitialViewpoint();
                        if (initialViewpoint != null) {
                            newMap.setInitialViewpoint(initialViewpoint);
                        }

                        // Only positive limits are copied; zero or negative values leave the new
                        // map's defaults in place.
                        if (arcgisMap.getMinScale() > 0.0) {
                            newMap.setMinScale(arcgisMap.getMinScale());
                        }

                        if (arcgisMap.getMaxScale() > 0.0) {
                            newMap.setMaxScale(arcgisMap.getMaxScale());
                        }

                        var operationalLayers = arcgisMap.getOperationalLayers();

                        if (operationalLayers != null) {
                            // Iterates a copy so removals from the live list do not disturb the
                            // loop; each layer leaves the old map before it joins the new one.
                            for (var arcGISLayer : CollectionsKt.toList(operationalLayers)) {
                                arcgisMap.getOperationalLayers().remove(arcGISLayer);
                                newMap.getOperationalLayers().add(arcGISLayer);
                            }
                        }

                        var tables = arcgisMap.getTables();

                        if (tables != null) {
                            // Same copy-then-move pattern as the layers, with each entry cast to
                            // FeatureTable.
                            for (Object table : CollectionsKt.toList(tables)) {
                                arcgisMap.getTables().remove((FeatureTable) table);
                                newMap.getTables().add((FeatureTable) table);
                            }
                        }

                        var bookmarks = arcgisMap.getBookmarks();
                        if (bookmarks != null) {
                            // Bookmarks are added to the new map but not removed from the old one.
                            for (Object bookmark : CollectionsKt.toList(bookmarks)) {
                                newMap.getBookmarks().add((Bookmark) bookmark);
                            }
                        }
                    }
                    // newMap is null when the view had no map, and then a null map is set on
                    // the view.
                    mapView2.setMap(newMap);
                }

                // Restores the center and scale taken before the swap; skipped when the old view
                // had none.
                if (currentViewpoint != null) {
                    var view12 = viewModel.getMapView2();
                    if (view12 != null) {
                        view12.setViewpoint(currentViewpoint);
                    }
                }

                // Publishes the view's new map, or null, to mapLiveData observers.
                var value1 = viewModel.mapLiveData;
                var view = viewModel.getMapView2();
                value1.setValue(view != null ? view.getMap() : null);
                var view3 = viewModel.getMapView2();
                // These two settings replace the scale limits copied from the old map above.
                var map = (view3 != null) ? view3.getMap() : null;

                if (map != null) {
                    map.setMinScale(Double.MAX_VALUE);  // Remove minimum scale
                }

                var view4 = viewModel.getMapView2();
                var map1 = (view4 != null) ? view4.getMap() : null;

                if (map1 != null) {
                    map1.setMaxScale(Double.MIN_VALUE);  // Remove maximum scale
                }
                // Called only on the rebuild path, after the map, viewpoint and scales are set.
                viewModel.publishMapInfo();
            }
        }
        return Unit.INSTANCE;
    }
}
