/*
 * Shows the popup for a selected map feature in a bottom sheet and ties its lifetime to the sheet
 * state, the back button and shared view models. Two view models drive it: a main view model from
 * the store that activityViewModelStore gives, whose showPopup flag closePopup sets to false, and
 * a popup view model kept in this fragment's own store and built lazily from a repository-backed
 * factory. onCreate builds the sheet helper that the back handler reads. onCreateView wires the
 * binding and observers, installs the details tab once, and zooms to the element once per isReady
 * cycle. isRestoring is raised on state save and cleared in onViewStateRestored, and it decides
 * whether onDestroyView resets isReady.
 */
package com.esri.popupui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.PopupContainerFragmentBinding;

import app.viewmodel.ChangeObserver;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.detail.MediaPopupItem;
import app.popup.coroutines.PopupDetailsFragment;

import dialog.DialogHostViewModel;
import app.dialog.host.EventKt;

import app.util.AppUtils;

import velmeza.FormObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.mapdownload.LiveDataDispatcher;

import com.esri.fieldmaps.MainViewModel;

import app.map.AppUtilKt;
import app.map.MapViewModel;
import app.map.NavigationMode;

import popupui.PopupContainerViewModel;
import popupui.PopupViewModelProvider;
import popupui.PopupViewModelFactoryProvider;
import popupui.PopupObserver;
import popupui.PopupViewModel;
import popupui.PopupViewModelStoreProvider;
import popupui.PopupFlag;

import app.ui.util.FragmentExtensions;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelFactory;


/**
 * Fragment that shows the popup of the selected feature in a bottom sheet.
 */
public final class PopupContainerFragment extends Fragment {
    public static final int initialSheetState;
    /**
     * Null until onCreate runs; the back handler null-checks it before reading the controller.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * True from onSaveInstanceState until onViewStateRestored; while it is true, onDestroyView keeps isReady so a
     * recreated view does not zoom again.
     */
    public boolean isRestoring;
    /**
     * Resolved on first getValue from the store that activityViewModelStore gives, with the
     * activity's default creation extras, so it is shared with anything else using that store.
     */
    public final kotlin.Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new ParentViewModelStoreProvider(this),
            new ParentViewModelStore(this), new ParentDefaultFactoryProvider(this));
    /**
     * Kept in this fragment's own store, because the owner chain resolves to the fragment itself,
     * and built by FactorySupplier's factory on first access.
     */
    public final kotlin.Lazy popupViewModel;
    /**
     * Enabled from construction; onCreateView registers it against each view lifecycle, so it
     * stops receiving presses once that view is destroyed.
     */
    public final OnBackPressedCallback backPressedCallback;

    static {
        initialSheetState = 0;
    }

    public PopupContainerFragment() {
        // supplies the factory that builds the popup view model from the repository
        final class FactorySupplier extends Lambda implements Function0 {
            public FactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs only when the popup view model is first created; the repository is itself a
                // lazily resolved view model whose store, extras and factory come from the
                // Popup*Producer helpers.
                KClass repositoryClass = Reflection.getOrCreateKotlinClass(PopupViewModel.class);
                PopupContainerFragment fragment = PopupContainerFragment.this;
                kotlin.Lazy repositoryLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, repositoryClass,
                        new PopupViewModelStoreProvider(fragment), new PopupViewModelProvider(fragment),
                        new PopupViewModelFactoryProvider(fragment));
                Application application = fragment.requireActivity().getApplication();
                PopupViewModel repository = (PopupViewModel) repositoryLazy.getValue();
                return new ViewModelFactory(application, repository);
            }
        }
        FactorySupplier factorySupplier = new FactorySupplier();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must first be read from a single
        // thread; it always resolves to this fragment.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        popupViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupContainerViewModel.class), new OwnerViewModelStore(owner),
                new OwnerExtrasSupplier(owner), factorySupplier);
        // On a phone, a back press on an expanded sheet only collapses it, and the next press
        // closes the popup; on a tablet every press closes it. Example: on a phone with state 3,
        // wasExpanded is true, so the sheet collapses and the popup stays; on a later press with a
        // state other than 3, closePopup runs.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                PopupContainerFragment fragment = PopupContainerFragment.this;
                Resources resources = fragment.getResources();
                boolean isTablet = AppUtilKt.isTablet(resources);
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                BottomSheetFragment.BottomSheetController controller;
                boolean wasExpanded;
                if (helper != null && (controller = helper.controller) != null && controller.getSheetState() == BottomSheetBehavior.STATE_EXPANDED) {
                    wasExpanded = true;
                } else {
                    wasExpanded = false;
                }
                // wasExpanded is read before the sheet is collapsed, so this press's own collapse
                // cannot change the decision below.
                BottomSheetHelper currentHelper = fragment.bottomSheetHelper;
                if (currentHelper != null) {
                    BottomSheetFragment.BottomSheetController currentController = currentHelper.controller;
                    if (currentController != null) {
                        currentController.collapseSheet();
                    }
                }
                if (isTablet || !wasExpanded) {
                    fragment.closePopup();
                }
            }
        };
    }

    /**
     * Sets up the bottom sheet helper.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        BottomSheetFragment.BottomSheetController controller = FragmentExtensions.findBottomSheetNavController(this);
        // getDimension returns pixels as a float, and the cast truncates, so 200.6 becomes 200.
        Integer peekHeight = (int) getResources().getDimension(R.dimen.popup_peek_height);
        // The handler calls back into this fragment; when the sheet reaches state 5 it dismisses
        // the popup view model's actions.
        BottomSheetStateHandler stateHandler = new BottomSheetStateHandler(this);
        // 184 is the mask of the arguments left at their defaults
        bottomSheetHelper = new BottomSheetHelper(lifecycle, controller, peekHeight, null, null, null, stateHandler, 184);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // handle hardware back button - same as tapping scrim
        ComponentActivity activity = requireActivity();
        LifecycleOwner owner = getViewLifecycleOwner();
        OnBackPressedCallback callback = this.backPressedCallback;
        // Bound to the view lifecycle, so each new view adds the callback again and the old
        // registration goes away with the old view.
        activity.getOnBackPressedDispatcher().addCallback(owner, callback);
        boolean defaultRelated = false;
        // The root is not attached here; the fragment manager adds the returned view to the
        // container.
        PopupContainerFragmentBinding binding = PopupContainerFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getPopupViewModel());
        MenuItemClickListener toolbarClickListener = new MenuItemClickListener(22, this);
        binding.toolbar.setOnClickListener(toolbarClickListener);
        ViewClickListener closeClickListener = new ViewClickListener(this, 20);
        binding.buttonClose.setOnClickListener(closeClickListener);
        // Every observer uses the view lifecycle owner, so observers are dropped with each
        // destroyed view instead of piling up across view recreations.
        getPopupViewModel().relatedItems.observe(getViewLifecycleOwner(), new PopupObserver(this, 0));
        kotlin.Lazy mainLazy = mainViewModel;
        ((MainViewModel) mainLazy.getValue()).locationChange.observe(getViewLifecycleOwner(), new SwitchObserver(this, 14));
        ((MainViewModel) mainLazy.getValue()).showPopup.observe(getViewLifecycleOwner(), new ChangeObserver(this, 16));
        getPopupViewModel().locationState.observe(getViewLifecycleOwner(), new FormObserver(this, 6));
        // A picked media item opens the media viewer, which reads the items and the picked index
        // from the activity's selection view model; picked attachments open the quick look.
        EventKt.observeEvent(((MainViewModel) mainLazy.getValue()).getMediaActionEvent(), getViewLifecycleOwner(), args -> {
            app.popup.coroutines.PopupSelectionViewModel selection = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.popup.coroutines.PopupSelectionViewModel.class);
            selection.items = args.popupMediaElementItems;
            selection.selectedIndex = args.startIndex;
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_popupContainerFragment_to_popupMediaFragment);
            return kotlin.Unit.INSTANCE;
        });
        EventKt.observeEvent(((MainViewModel) mainLazy.getValue()).getSelectedAttachmentsEvent(), getViewLifecycleOwner(), items -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(new popupui.PopupContainerDirections.ActionPopupContainerToQuickLook(items.toArray(new com.esri.utilities.attachments.QuickLookItem[0])));
            return kotlin.Unit.INSTANCE;
        });
        // A related table's row (other than a lone record to open) lists its records on the related records page.
        EventKt.observeEvent(((MainViewModel) mainLazy.getValue()).getFilterNavigationRequestEvent(), getViewLifecycleOwner(), args -> {
            app.popup.related.RelatedViewModelState related = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.popup.related.RelatedViewModelState.class);
            related.isLoading = args.canAddRelatedRecord;
            related.relatedTable = args.relationship;
            related.liveDetails = (androidx.lifecycle.LiveData<app.location.LocationSample>) args.distanceProvider;
            related.liveUnits = (androidx.lifecycle.LiveData<com.esri.arcgisruntime.UnitSystem>) args.unitSystemProvider;
            related.callbacks = args.callbacks;
            related.popupDelegate = args.sourcePopupHistory;
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_popupContainerFragment_to_relatedElementsFragment);
            return kotlin.Unit.INSTANCE;
        });
        // A lone related record opens on a popup page of its own.
        EventKt.observeEvent(((MainViewModel) mainLazy.getValue()).getNavigateToCurrentMapEvent(), getViewLifecycleOwner(), args -> {
            showPopup(this, args, (MainViewModel) mainLazy.getValue(), getPopupViewModel().locationState, getPopupViewModel().unitSystem, R.id.popupContainerFragment);
            return kotlin.Unit.INSTANCE;
        });
        // A deleted feature's popup closes: the sheet goes back to the popup it came from, if any.
        EventKt.observeEvent(((MainViewModel) mainLazy.getValue()).getPopupEvent(), getViewLifecycleOwner(), history -> {
            if (history != null && history.previousPopup != null) androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack();
            else closePopup();
            return kotlin.Unit.INSTANCE;
        });
        getPopupViewModel().unitSystem.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 13));
        getPopupViewModel().getPopupInfoLive().observe(getViewLifecycleOwner(), new PopupObserver(this, 1));
        // default initialization
        Object selected = getPopupViewModel().getSelectedRelatedLive().getValue();
        PopupFlag.PopupFlagOn popupFlagOn = PopupFlag.PopupFlagOn.instance;
        // Runs only when the tab is not already the popup flag, so a recreated view keeps its
        // existing child fragment instead of replacing it.
        if (!Intrinsics.areEqual(selected, popupFlagOn)) {
            PopupContainerViewModel viewModel = getPopupViewModel();
            viewModel.selectedRelated.setValue(popupFlagOn);
            PopupDetailsFragment detailsFragment = new PopupDetailsFragment();
            PopupFlag tab = (PopupFlag) getPopupViewModel().getSelectedRelatedLive().getValue();
            // If no tab value is available, isRelated falls back to false.
            boolean related = tab != null ? tab.enabled : defaultRelated;
            ((DialogHostViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(DialogHostViewModel.class), new ChildViewModelStoreProvider(this),
                    new ChildViewModelStore(this), new ChildDefaultFactoryProvider(this)).getValue()).isRelated.setValue(related);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.tabFragmentContainerView, detailsFragment);
            // commitAllowingStateLoss lets the replacement go through even after state has been
            // saved, but the change may then be missing from that saved state.
            transaction.commitAllowingStateLoss();
        }
        PopupContainerViewModel popupModel = getPopupViewModel();
        // Only a non-null selected element is pushed to the map view model; otherwise the map's
        // current selection is left unchanged.
        GeoElement element = AppUtils.selectedGeoElement(popupModel.popupSelection);
        if (element != null) {
            popupModel.repository.setSelectedElement(element);
        }
        // zoom to the selected element once, unless it lies outside the map extent
        if (!getPopupViewModel().isReady) {
            PopupContainerViewModel viewModel = getPopupViewModel();
            // A pending selection or a null navigation mode skips the zoom and leaves isReady
            // false, so the check runs again when the next view is created.
            if (viewModel.pendingSelection == null) {
                NavigationMode navigationMode = viewModel.getMapSelection();
                if (navigationMode != null) {
                    GeoElement geoElement = viewModel.popupSelection.popup.getGeoElement();
                    Geometry geometry = geoElement.getGeometry();
                    MapViewModel mapViewModel = viewModel.repository;
                    // A null geometry is never tested against the extent and goes straight to
                    // zoomToElement; an out-of-extent geometry sends the event without zooming,
                    // and both branches set isReady.
                    if (geometry != null && !mapViewModel.isWithinExtent(geometry)) {
                        EventKt.triggerEvent(mapViewModel.outsideExtentLiveData);
                        viewModel.isReady = true;
                    } else {
                        mapViewModel.zoomToElement(geoElement, navigationMode, true);
                        viewModel.isReady = true;
                    }
                }
            }
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unless state was saved, isReady is reset so the next view zooms to the element again;
        // after a save it is kept, so the restored view leaves the map where it is.
        if (!isRestoring) {
            getPopupViewModel().isReady = false;
        }
    }

    /**
     * Marks that the fragment state is being saved for a later restore.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only raises the flag; it stays true until onViewStateRestored clears it.
        isRestoring = true;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Ends the window opened by onSaveInstanceState, so a later onDestroyView resets isReady again.
        isRestoring = false;
    }

    public final PopupContainerViewModel getPopupViewModel() {
        // The first call creates the view model through the lazy chain set up in the constructor;
        // later calls return the same instance.
        return (PopupContainerViewModel) popupViewModel.getValue();
    }

    // clear the previously selected feature
    public final void closePopup() {
        ((DialogHostViewModel) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DialogHostViewModel.class), new ViewModelStoreProvider(this),
                new ActivityViewModelStore(this), new DefaultFactoryProvider(this)).getValue()).clear();
        ((MainViewModel) mainViewModel.getValue()).showPopup.setValue(Boolean.FALSE);
        // The sheet the popup shows in closes with it.
        if (bottomSheetHelper != null && bottomSheetHelper.controller != null) {
            bottomSheetHelper.controller.hideSheet();
        }
    }
    /** Zooms the map to the popup's element; the media viewer the request came from is closed. */
    public final void zoomTo(MediaPopupItem item) {
        PopupContainerViewModel viewModel = getPopupViewModel();
        NavigationMode navigationMode = viewModel.getMapSelection();
        if (navigationMode != null) {
            viewModel.repository.zoomToElement(viewModel.popupSelection.popup.getGeoElement(), navigationMode, true);
        }
    }

    /** Shows the popup's element on the map: selected, with the sheet collapsed. */
    public final void showOnMap(MediaPopupItem item) {
        PopupContainerViewModel viewModel = getPopupViewModel();
        viewModel.repository.setSelectedElement(viewModel.popupSelection.popup.getGeoElement());
        BottomSheetFragment.BottomSheetController controller = bottomSheetHelper != null ? bottomSheetHelper.controller : null;
        if (controller != null) {
            controller.collapseSheet();
        }
    }

    /**
     * Shows the popup of [args] (reached from its previous popup) on a new popup page of the map, with the location and
     * units the page shown follows, through [destination] from that page.
     */
    public static void showPopup(Fragment from, com.esri.fieldmaps.NavigateToPopupArgs args, MainViewModel map,
            androidx.lifecycle.LiveData location, androidx.lifecycle.LiveData units, int destination) {
        PopupViewModel popups = new androidx.lifecycle.ViewModelProvider(from.requireActivity()).get(PopupViewModel.class);
        GeoElement element = args.popup.getGeoElement();
        Geometry geometry = element != null ? element.getGeometry() : null;
        popups.location = geometry != null ? geometry.getExtent().getCenter() : null;
        popups.settings = map;
        popups.history = new popupui.PopupHistory(args.popup, args.previousPopup);
        popups.sourceModel = NavigationMode.SmartZoom;
        popups.popupProvider = map.getPopupProvider();
        popups.popupStateLiveData = location;
        popups.unitSystemLiveData = units;
        androidx.navigation.fragment.NavHostFragment.findNavController(from).navigate(destination);
    }
}
