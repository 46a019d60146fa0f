/*
 * Lists the map's layers inside a bottom sheet and turns the layers view model's one-shot events
 * into UI actions: zooming to an extent, sharing layer error text, prompting for a challenge, and
 * opening the tracks display options or filter editor screens. The view model is created lazily
 * through this package's provider classes. onCreate looks up an optional bottom sheet controller,
 * and onCreateView binds the layout, attaches the adapter and registers every observer on the view
 * lifecycle owner. Each sheet-dependent step checks bottomSheetHelper for null first, so the
 * fragment still runs without a sheet.
 */
package com.esri.mapping.tools.layers;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.account.User;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import app.databinding2.LayersFragmentBinding;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.TitledItem;
import app.filter.FilterEditorHolderViewModel;
import app.layers.FilterExtrasProducer;
import app.layers.FilterFactoryProducer;
import app.layers.FilterStoreProducer;
import app.layers.LayerItem;
import app.layers.LayerFilter;
import app.layers.LayerInfo;
import app.layers.LayerInfoItem;
import app.layers.LayersViewModel;
import app.layers.LegendExtrasProducer;
import app.layers.LegendFactoryProducer;
import app.layers.LegendStoreProducer;
import app.layers.LayersSegue;
import app.legend.LegendViewModelFactory;
import app.map.MapUtils;
import app.mapdownload.LiveDataDispatcher;
import app.maptools.MapTool;
import app.items.OfflineItem;
import app.session2.SessionManager;
import app.ui.util.FragmentExtensions;

import java.security.InvalidParameterException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LayersFragment extends Fragment {
    public static final int $stable = 0;
    /**
     * Stays null when onCreate finds no bottom sheet controller. Every reader checks for null, so
     * zooming and sheet navigation are then skipped.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Lazy holder of the LayersViewModel; nothing is created until getLayersViewModel is first
     * called.
     */
    public final Lazy viewModel;

    /**
     * Only builds the lazy chain, because the fragment has no activity yet and requireActivity in
     * the factory producer would throw if it ran now.
     */
    public LayersFragment() {
        // Builds the layers view model factory from the legend view model and the application
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Resolves a LayersSegue view model through its own store, extras and factory
                // producers, then wraps it with the application into the factory handed to the
                // view model lazy.
                KClass legendClass = Reflection.getOrCreateKotlinClass(LayersSegue.class);
                LayersFragment fragment = LayersFragment.this;
                LayersSegue value = (LayersSegue) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                        legendClass, new LegendStoreProducer(fragment), new LegendExtrasProducer(fragment),
                        new LegendFactoryProducer(fragment)).getValue();
                // Needs an attached activity, which holds once the view model is first read in
                // onCreateView.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new LegendViewModelFactory(value, application);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store and extras providers, so the fragment is resolved
        // once. NONE mode skips locking, so the lazy must be read from a single thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // The store and the default extras both come from this fragment, and the factory comes
        // from the producer above.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LayersViewModel.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner), factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BottomSheetFragment.BottomSheetController bottomSheetController;
        super.onCreate(savedInstanceState);
        // The lookup may throw when the fragment is not hosted in a sheet, and any exception is
        // treated as no controller.
        try {
            bottomSheetController = FragmentExtensions.findBottomSheetNavController(this);
        } catch (Exception unused) {
            bottomSheetController = null;
        }
        if (bottomSheetController != null) {
            Lifecycle lifecycle = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            // Tied to the fragment lifecycle rather than the view lifecycle, so the same helper is
            // kept when the view is recreated.
            this.bottomSheetHelper = new BottomSheetHelper(lifecycle, bottomSheetController, null, null, null, null, null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, because the host attaches the returned root.
        LayersFragmentBinding binding = (LayersFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.layers_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // The binding and every observer below use the view lifecycle owner, so they are dropped
        // with the view and registered again when it is recreated.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The first call here creates the view model through the lazy chain built in the
        // constructor.
        binding.setViewModel(getLayersViewModel());

        RecyclerView listView = binding.layersRecyclerView;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.layersRecyclerView");
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        // Hands the list to the sheet helper as its scrolling view; skipped when no sheet exists.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.setScrollingView(listView);
        }

        // A new adapter is created with each view and is set on the list before the observers that
        // feed it are registered.
        LayersAdapter layersAdapter = new LayersAdapter();
        listView.setAdapter(layersAdapter);

        binding.primaryActionButton.setOnClickListener(new ViewClickListener(this, 19));
        binding.secondaryActionButton.setOnClickListener(new NavigationClickListener(15, this));
        getLayersViewModel().layerItemsLive.observe(getViewLifecycleOwner(), new SwitchObserver(layersAdapter, 13));

        // On phones an expanded sheet is collapsed before zooming to the layer extent
        final class ZoomToExtentHandler extends Lambda implements Function1 {
            public ZoomToExtentHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Envelope extent = (Envelope) obj;
                Intrinsics.checkNotNullParameter(extent, "extent");
                LayersFragment layersFragment = LayersFragment.this;
                BottomSheetHelper helper = layersFragment.bottomSheetHelper;
                // With no helper or no controller, the event is consumed without zooming or
                // tracking.
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController bottomSheetController = helper.controller;
                    if (bottomSheetController != null) {
                        int sheetState = bottomSheetController.getSheetState();
                        Resources resources = layersFragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        // The sheet is cycled only when the isTablet boolean resource is false and
                        // the state equals 3; on tablets the sheet is left as it is.
                        if (!resources.getBoolean(com.esri.fieldmaps.beta.R.bool.isTablet) && sheetState == 3) {
                            bottomSheetController.cycleSheetState();
                        }
                        // The zoom is launched as a coroutine on the scope for the view lifecycle
                        // owner, after the sheet state change has been requested.
                        kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(layersFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new ZoomToExtentCoroutine(layersFragment, extent, null));
                        // Usage is tracked as soon as the zoom is launched, not when it finishes.
                        MapTool.LayerZoom.track();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().zoomExtentLive, getViewLifecycleOwner(), new ZoomToExtentHandler());

        final class ShareLayerErrorHandler extends Lambda implements Function1 {
            public ShareLayerErrorHandler() {
                super(1);
            }

            /**
             * Builds six format arguments for the shared error text, then opens a share chooser.
             */
            @Override
            public final Object invoke(Object obj) {
                LayerInfo layerInfo = (LayerInfo) obj;
                Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
                // Slots hold the map title, layer title, error domain, error code, error message
                // and service URL.
                Object[] formatArgs = new Object[6];
                LayersFragment layersFragment = LayersFragment.this;
                formatArgs[0] = layersFragment.getLayersViewModel().mapModel.getMapItem().titleFlow.getValue();
                formatArgs[1] = layerInfo.getTitle();
                // The load error is read fresh from its LiveData for each slot. When it is null,
                // the domain and the code each fall back to "--".
                ArcGISRuntimeException domainError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                String fallbackMessage = null;
                Object errorDomain;
                if (domainError != null) {
                    errorDomain = domainError.getErrorDomain();
                } else {
                    errorDomain = null;
                }
                String message = "--";
                formatArgs[2] = errorDomain == null ? "--" : errorDomain;
                ArcGISRuntimeException codeError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                String errorCode;
                if (codeError == null || (errorCode = Integer.valueOf(codeError.getErrorCode()).toString()) == null) {
                    errorCode = "--";
                }
                formatArgs[3] = errorCode;
                ArcGISRuntimeException causeError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                Throwable cause;
                String localizedMessage;
                // The message prefers the cause's localized message, then the error's own message,
                // then "--". For example, an error whose cause has no message but whose own
                // message is M yields M.
                if (causeError != null && (cause = causeError.getCause()) != null
                        && (localizedMessage = cause.getLocalizedMessage()) != null) {
                    message = localizedMessage;
                } else {
                    Throwable loadError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                    if (loadError != null) {
                        fallbackMessage = loadError.getLocalizedMessage();
                    }
                    if (fallbackMessage != null) {
                        message = fallbackMessage;
                    }
                }
                formatArgs[4] = message;
                formatArgs[5] = layerInfo.getServiceUrl();
                // The formatted text becomes the body, and a separate title string becomes the
                // subject.
                String u = layersFragment.getString(com.esri.fieldmaps.beta.R.string.layer_share_map_error_message, formatArgs);
                Intrinsics.checkNotNullExpressionValue(u, "getString(\n            R\u2026Info.serviceUrl\n        )");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", u);
                intent.putExtra("android.intent.extra.SUBJECT",
                        layersFragment.getString(com.esri.fieldmaps.beta.R.string.layer_share_map_error_title));
                intent.setType("text/plain");
                // The chooser shows the app picker every time. requireActivity throws if the
                // fragment is detached.
                layersFragment.requireActivity().startActivity(Intent.createChooser(intent, "Share"));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().shareLayerErrorLive, getViewLifecycleOwner(), new ShareLayerErrorHandler());

        final class ShareNonSyncableHandler extends Lambda implements Function1 {
            public ShareNonSyncableHandler() {
                super(1);
            }

            /**
             * Builds the non-syncable message for the layer, then fills the same six-slot
             * template. Slot 4 holds that message and slot 5 holds the offline page address
             * instead of a service URL.
             */
            @Override
            public final Object invoke(Object obj) {
                LayerInfo layerInfo = (LayerInfo) obj;
                Intrinsics.checkNotNullParameter(layerInfo, "params");
                LayersFragment layersFragment = LayersFragment.this;
                String u = layersFragment.getString(com.esri.fieldmaps.beta.R.string.layer_share_non_syncable_message,
                        layerInfo.getTitle());
                Intrinsics.checkNotNullExpressionValue(u, "getString(\n            R\u2026layerInfo.title\n        )");
                OfflineItem currentItem = layersFragment.getLayersViewModel().mapModel.getMapItem();
                // A missing user or portal URL throws IllegalArgumentException inside the event
                // handler, so nothing is shared.
                User user = SessionManager.INSTANCE.currentUser();
                Object errorDomain = null;
                String portalUrl;
                if (user != null) {
                    portalUrl = user.portalUrl;
                } else {
                    portalUrl = null;
                }
                if (portalUrl == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // Trailing slashes are stripped so the path joins with a single slash. A portal
                // URL ending in "//" loses both slashes before
                // "/apps/fieldmaps/index.html#/maps/", the item ID and "/offline" are appended.
                String buildOfflineUrl = portalUrl.replaceAll("/+$", "") + "/apps/fieldmaps/index.html#/maps/" + currentItem.itemId
                        + "/offline";
                Object[] formatArgs = new Object[6];
                formatArgs[0] = layersFragment.getLayersViewModel().mapModel.getMapItem().titleFlow.getValue();
                formatArgs[1] = layerInfo.getTitle();
                ArcGISRuntimeException domainError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                if (domainError != null) {
                    errorDomain = domainError.getErrorDomain();
                }
                String errorCode = "--";
                // As in the load error share, the domain and the code fall back to "--" when the
                // layer has no load error.
                formatArgs[2] = errorDomain == null ? "--" : errorDomain;
                ArcGISRuntimeException codeError = (ArcGISRuntimeException) layerInfo.getLoadErrorLiveData().getValue();
                if (codeError != null) {
                    String code = Integer.valueOf(codeError.getErrorCode()).toString();
                    if (code != null) {
                        errorCode = code;
                    }
                }
                formatArgs[3] = errorCode;
                formatArgs[4] = u;
                formatArgs[5] = buildOfflineUrl;
                // Reuses the load error message template; only the subject string differs from the
                // load error share.
                String u2 = layersFragment.getString(com.esri.fieldmaps.beta.R.string.layer_share_map_error_message, formatArgs);
                Intrinsics.checkNotNullExpressionValue(u2, "getString(\n            R\u2026    settingsURL\n        )");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", u2);
                intent.putExtra("android.intent.extra.SUBJECT",
                        layersFragment.getString(com.esri.fieldmaps.beta.R.string.layer_share_non_syncable_title));
                intent.setType("text/plain");
                layersFragment.requireActivity().startActivity(Intent.createChooser(intent, "Share"));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().shareNonSyncableLive, getViewLifecycleOwner(), new ShareNonSyncableHandler());
        // Each challenge prompt event is passed to the challenge helper with this fragment as the
        // receiver.
        EventKt.observeEvent(getLayersViewModel().challengePromptLive, getViewLifecycleOwner(), new PromptChallengeFunction(this));
        getLayersViewModel().layerItemsLive.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 15));

        final class TracksDisplayOptionsHandler extends Lambda implements Function1 {
            public TracksDisplayOptionsHandler() {
                super(1);
            }

            /**
             * Navigates the sheet to the tracks display options screen; nothing happens without a
             * sheet.
             */
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                BottomSheetHelper helper = LayersFragment.this.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController bottomSheetController = helper.controller;
                    if (bottomSheetController != null) {
                        bottomSheetController.navigateTo(new ActionOnlyNavDirections(
                                com.esri.fieldmaps.beta.R.id.action_layersFragment_to_tracksDisplayOptionsFragment), false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().tracksDisplayOptionsLive, getViewLifecycleOwner(), new TracksDisplayOptionsHandler());

        final class FilterEditorHandler extends Lambda implements Function1 {
            public FilterEditorHandler() {
                super(1);
            }

            /**
             * Opens the filter editor only for a LayerInfoItem that has an active filter, and
             * ignores any other layer info.
             */
            @Override
            public final Object invoke(Object obj) {
                LayerInfo layerInfo = (LayerInfo) obj;
                Intrinsics.checkNotNullParameter(layerInfo, "it");
                LayersFragment layersFragment = LayersFragment.this;
                LayerInfoItem layerInfoItem;
                if (layerInfo instanceof LayerInfoItem) {
                    layerInfoItem = (LayerInfoItem) layerInfo;
                } else {
                    layerInfoItem = null;
                }
                if (layerInfoItem != null) {
                    LayerFilter activeFilter = layerInfoItem.activeFilter;
                    if (activeFilter != null) {
                        // Resolves the holder view model through its filter producers, then gives
                        // it the active filter before navigation is requested.
                        FilterEditorHolderViewModel holderViewModel = (FilterEditorHolderViewModel) androidx.fragment.app.FragmentViewModelLazyKt
                                .createViewModelLazy(layersFragment,
                                        Reflection.getOrCreateKotlinClass(FilterEditorHolderViewModel.class),
                                        new FilterStoreProducer(layersFragment), new FilterExtrasProducer(layersFragment),
                                        new FilterFactoryProducer(layersFragment))
                                .getValue();
                        // The filter is stored even when there is no sheet to navigate with.
                        holderViewModel.filterModel = activeFilter;
                        BottomSheetHelper helper = layersFragment.bottomSheetHelper;
                        if (helper != null) {
                            BottomSheetFragment.BottomSheetController bottomSheetController = helper.controller;
                            if (bottomSheetController != null) {
                                bottomSheetController.navigateTo(new ActionOnlyNavDirections(
                                        com.esri.fieldmaps.beta.R.id.action_layersFragment_to_layerFilterEditorFragment),
                                        false);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().filterEditorLive, getViewLifecycleOwner(), new FilterEditorHandler());

        final class LoadCompleteHandler extends Lambda implements Function1 {
            public LoadCompleteHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Forwards each load-complete event to the map model.
                LayersFragment.this.getLayersViewModel().mapModel.handleLoadComplete();
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getLayersViewModel().loadCompleteEventsLive, getViewLifecycleOwner(), new LoadCompleteHandler());
        // Refreshes only if the map has already loaded. A null or false flag skips the refresh,
        // and areEqual accepts null.
        if (Intrinsics.areEqual(getLayersViewModel().mapModel.loadedFlag.getValue(), Boolean.TRUE)) {
            getLayersViewModel().refreshLayers();
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * The first call creates the view model through the lazy, and later calls return that same
     * instance.
     */
    public final LayersViewModel getLayersViewModel() {
        return (LayersViewModel) this.viewModel.getValue();
    }

    /**
     * Chooses a row layout for each item, and the layout resource ID doubles as the view type.
     */
    public final class LayersAdapter extends BaseListAdapter<Object> {
        public LayersAdapter() {
            // Reads the view lifecycle owner, so the adapter can only be built while the view
            // exists.
            super(LayersFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int i) {
            Object itemAt = getItem(i);
            if (itemAt instanceof LayerItem) {
                LayerItem layerDetailItem = (LayerItem) itemAt;
                // Layer rows are split by isStatic into the static or the dynamic detail layout.
                if (layerDetailItem.layerInfo.isStatic()) {
                    return com.esri.fieldmaps.beta.R.layout.layers_item_detail_static;
                }
                return com.esri.fieldmaps.beta.R.layout.layers_item_detail_dynamic;
            }
            if (itemAt instanceof TitledItem) {
                return com.esri.fieldmaps.beta.R.layout.layers_item_header;
            }
            // Any item that is neither a LayerItem nor a TitledItem throws, so the list may hold
            // only those two kinds.
            throw new InvalidParameterException("Unknown item type");
        }
    }
}
