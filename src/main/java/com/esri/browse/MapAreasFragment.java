/*
 * Browse screen listing a map's areas, built on BrowseFragment, with a MapAreasViewModel kept in
 * this fragment's own store. That view model's factory needs the parent MapItem2 held by a
 * BrowseStateViewModel and a PickerViewModel, so the parent item must be set before the view model
 * is first resolved. onCreateView ties three event streams of the view model to the view
 * lifecycle. Sync-error events navigate to the sync-error screen, confirm-dialog events show a
 * yes/no prompt, and action events open the download-basemap dialog. onViewCreated adds a menu
 * provider that clears the menu while the view is resumed.
 */
package com.esri.browse;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import kotlin.Lazy;

import app.basemap.DownloadBasemapViewModel;

import app.browse.BrowseFragment;
import app.browse.BrowseStateViewModel;
import app.browse.MapAreasViewModelFactory;
import app.browse.DownloadBasemapArgs;
import app.browse.MapAreasDirections;
import app.browse.MapAreasFactoryGetter;
import app.browse.MapAreasStoreGetter;
import app.browse.MapAreasViewModel;
import app.browse.MapAreasViewModelGetter;
import app.browse.PickerViewModel;

import com.esri.fieldmaps.beta.R;

import app.map.support.AppConfig;

import kotlin.Unit;
import kotlin.Pair;

import app.dialog.AlertDialogData;

import app.dialog.host.EventKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.items.SyncableItem;
import app.items.MapItem2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.offline.SyncErrorSummary;

import com.google.android.material.transition.MaterialFadeThrough;

import app.util.AppUtils;


public final class MapAreasFragment extends BrowseFragment<MapAreasViewModel> {
    public static final int DEFAULT_FLAGS;
    public final Lazy mapAreasViewModel;
    public final Lazy sharedViewModel;
    public final Lazy getViewModel;
    public final int downloadMapAreaActionId;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MapAreasFragment() {
        super();
        // BrowseStateViewModel obtained through the Activity* provider lambdas, which take its
        // factory and extras from the host activity; its state holds the parent map item.
        this.mapAreasViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BrowseStateViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityOwnerProvider(this), new ActivityFactoryProvider(this));
        // PickerViewModel, whose factory and extras also come from the host activity through the
        // Fragment* providers; it is passed into the MapAreasViewModel factory.
        this.sharedViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PickerViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentOwnerProvider(this), new FragmentFactoryProvider(this));
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Application application = MapAreasFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                Object parentItem = ((BrowseStateViewModel) MapAreasFragment.this.mapAreasViewModel.getValue()).state.getValue();
                if (parentItem == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }

                return new MapAreasViewModelFactory(application, (MapItem2) parentItem, ((PickerViewModel) MapAreasFragment.this.sharedViewModel.getValue()));
            }
        }
        final Function0 factoryBuilder = new FactoryProducer();
        final MapAreasFragmentProvider fragment = new MapAreasFragmentProvider(this);
        // Unsynchronized lazy holding this fragment as store owner; the store lambda and the
        // extras lambda share it, so both resolve the same owner.
        final kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new MapAreasLazyStoreOwner(fragment));
        this.getViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MapAreasViewModel.class), new MapAreasViewModelStore(owner), new MapAreasCreationExtras(owner), factoryBuilder);
        this.downloadMapAreaActionId = R.id.action_mapAreas_to_downloadMapArea;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialFadeThrough browseStatus1 = new MaterialFadeThrough();
        setEnterTransition(browseStatus1);
        MaterialFadeThrough browseStatus2 = new MaterialFadeThrough();
        setExitTransition(browseStatus2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The base class creates the view first. The observers below are bound to
        // getViewLifecycleOwner and are registered again every time onCreateView runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final class SyncErrorObserver extends Lambda implements Function1 {
            SyncErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Pair pair = (Pair)obj;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                SyncableItem baseMapItem = (SyncableItem)pair.getFirst();
                SyncErrorSummary summary = (SyncErrorSummary)pair.getSecond();
                int defaultFlags = MapAreasFragment.DEFAULT_FLAGS;

                String titletext;
                Resources rsources = MapAreasFragment.this.getResources();
                Intrinsics.checkNotNullExpressionValue(rsources, "resources");
                String text = summary.buildMessage(rsources);
                if(summary instanceof SyncErrorSummary.LayerSyncErrors) {
                    titletext = MapAreasFragment.this.requireContext().getString(com.esri.fieldmaps.beta.R.string.sync_error_list_feature_error_title);
                }
                else {
                    titletext = MapAreasFragment.this.requireContext().getString(com.esri.fieldmaps.beta.R.string.sync_error_list_general_error_title);
                }
                Intrinsics.checkNotNullExpressionValue(titletext, "if (syncError is SyncErr\u2026al_error_title)\n        }");
                NavController navController = AppUtils.findNavController(MapAreasFragment.this);
                MapAreasDirections.Companion result = MapAreasDirections.Companion;
                // Reads the current values of the parent's and the area's title flows; a null
                // title makes checkNotNullParameter below throw instead of navigating.
                String headerTitle = (String)baseMapItem.parentItem.getTitleFlow().getValue();
                String headerText = (String)baseMapItem.getTitleFlow().getValue();
                result.getClass();
                Intrinsics.checkNotNullParameter(headerTitle, "parentTitle");
                Intrinsics.checkNotNullParameter(headerText, "areaTitle");
                String itemId = baseMapItem.itemId;
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                Intrinsics.checkNotNullParameter(text, "errors");
                navController.navigate(new MapAreasDirections.ActionMapAreasToSyncErrorNavigation(headerTitle, headerText, itemId, titletext, text));
                return Unit.INSTANCE;
            }
        }
        // browseResults carries the sync-error pairs handled above.
        EventKt.observeEvent(getViewModel().browseResults, getViewLifecycleOwner(), new SyncErrorObserver());

        AppConfig appConfig = AppConfig.INSTANCE;
        MapAreasViewModel result = this.getViewModel();
        appConfig.getClass();
        // Runs on every onCreateView, so a recreated view registers the same view model again.
        AppConfig.register(result);

        final class DialogObserver extends Lambda implements Function1 {
            DialogObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                AlertDialogData data = (AlertDialogData)obj;
                Intrinsics.checkNotNullParameter(data, "it");
                // Each confirm-dialog event shows one yes/no prompt hosted by this fragment.
                AppUtils.showYesNoPrompt(MapAreasFragment.this, data);
                return Unit.INSTANCE;
            }
        }
        final Function1 dialogCallback = new DialogObserver();
        EventKt.observeEvent(getViewModel().getConfirmDialog(), getViewLifecycleOwner(), dialogCallback);
        final class BasemapObserver extends Lambda implements Function1 {
            BasemapObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                DownloadBasemapArgs args = (DownloadBasemapArgs)obj;
                Intrinsics.checkNotNullParameter(args, "args");
                NavController navController = AppUtils.findNavController(MapAreasFragment.this);
                boolean navDestinationValid;
                MapAreasDirections.Companion.getClass();
                Bundle empty = new Bundle();
                NavDestination currentDestination = navController.getCurrentDestination();
                if((currentDestination != null ? currentDestination.getAction(R.id.action_mapAreas_to_downloadBasemapDialog) : null) != null) {
                    navDestinationValid = true;
                }
                else {
                    navDestinationValid = false;
                }

                if(navDestinationValid) {
                    // Looks up DownloadBasemapViewModel through the MapAreas getter lambdas and
                    // sets its three fields from the args before navigating, so they are set
                    // before the dialog is shown.
                    Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(MapAreasFragment.this, Reflection.getOrCreateKotlinClass(DownloadBasemapViewModel.class), new MapAreasStoreGetter(MapAreasFragment.this), new MapAreasViewModelGetter(MapAreasFragment.this), new MapAreasFactoryGetter(MapAreasFragment.this));
                    ((DownloadBasemapViewModel)viewModel.getValue()).repository = args.referenceBasemap;
                    ((DownloadBasemapViewModel)viewModel.getValue()).isConnected = args.checkDownloadOnCellularCallback;
                    ((DownloadBasemapViewModel)viewModel.getValue()).onConfirm = args.downloadCompleteCallback;
                    AppUtils.findNavController(MapAreasFragment.this).navigate(new ActionOnlyNavDirections(R.id.action_mapAreas_to_downloadBasemapDialog));
                }
                return Unit.INSTANCE;
            }
        }
        final Function1 basemapCallback = new BasemapObserver();
        EventKt.observeEvent(getViewModel().getActionEvents(), getViewLifecycleOwner(), basemapCallback);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ComponentActivity activity = requireActivity();
        // The provider is active only while the view lifecycle is at least RESUMED, and it is
        // removed when that lifecycle is destroyed. It clears the menu, so this screen adds no
        // option items.
        activity.addMenuProvider(new MapAreasMenuProvider(), this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public final int getDownloadActionId() {
        return downloadMapAreaActionId;
    }

    @Override
    public final MapAreasViewModel getViewModel() {
        return (MapAreasViewModel) getViewModel.getValue();
    }
}
