/*
 * Shows a map on which the user frames an extent for the location profile kept in
 * LocationProfileHolderViewModel, while a fragment-owned ExtentPickerViewModel supplies the map,
 * loading state, load failure and auto-pan events. onCreateView builds the map view in code,
 * subscribes to those streams, wires the location display and toolbar, and moves the map to the
 * profile's stored extent after the first layout. onDestroyView removes those listeners and
 * detaches the map view. applyExtent writes a chosen envelope back into the held profile before
 * running a task on the main dispatcher. TransformationAvailability for the profile decides which of the
 * next or done menu items shows and whether a persistent snackbar appears.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.locationprofile.TransformationAvailability;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.transition.MaterialFadeThrough;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.beta.R;
import com.esri.mapping.MapFragment;
import com.google.android.material.snackbar.Snackbar;

import app.databinding4.NewLocationProfileExtentPickerFragmentBinding;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DispatchingListener;

import app.dialog.host.EventKt;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.locationprofile.AutoPanModeListener;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.LocationProfileHolderViewModel;

import app.map.MapUtils;


import app.session2.SessionManager;

import app.settings2.AppSettings2;



public final class ExtentPickerFragment extends MapFragment<ExtentPickerViewModel> {
    /**
     * Built from suppliers that go through the host activity (ActivityStoreSupplier calls
     * requireActivity), unlike profileViewModel, whose owner is this fragment; applyExtent writes
     * this holder's locationProfile, and the menu, snackbar and first viewpoint read it.
     */
    public final kotlin.Lazy extentViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
            new ActivityViewModelStoreSupplier(this),
            new ActivityStoreSupplier(this),
            new ActivityViewModelFactorySupplier(this)
    );
    public final kotlin.Lazy profileViewModel;
    public final AppSettings2 userSettings;
    /**
     * Nothing is built until the first getValue; the debouncer then starts its tick collection in
     * the fragment's lifecycle scope at that moment, not when the fragment is constructed.
     */
    public final Lazy viewpointListenerLazy;
    /**
     * Assigned in onCreateView from the map view; every read below throws
     * UninitializedPropertyAccessException if it happens before that.
     */
    public LocationDisplay locationDisplay;
    public final CallbackDispatcher locationChangedListener;
    public final AutoPanModeListener autoPanModeListener;
    /**
     * Lazy, so the same listener instance is added in onCreateView and removed in onDestroyView.
     */
    public final Lazy drawStatusListenerLazy;
    public FrameLayout mapViewContainer;
    public Toolbar toolbar;
    /**
     * Non-null only while the no-transformation message is showing; its dismissal callback sets it
     * back to null.
     */
    public Snackbar snackbar;
    public ActivityResultLauncher<IntentSenderRequest> gpsSettingActivityLauncher;

    /** Class-initialisation markers the decompiled callers read; no meaning of their own. */
    public static final int INIT_MARKER = 0;
    public static final int marker = 0;
    public static final int DEFAULT_INDEX = 0;
    /** Request code of the location-settings resolution (the launcher replaced request codes). */
    public static final int REQUEST_CODE = 1;
    /** This view's binding; set in onCreateView, cleared in onDestroyView. */
    public NewLocationProfileExtentPickerFragmentBinding mapBinding;
    /** The profile-name dialog while it shows (PromptProfileNameCoroutine). */
    public androidx.appcompat.app.AlertDialog nameDialog;

    public ExtentPickerFragment() {
        // The fragment itself is the store owner here, so ExtentPickerViewModel is kept for the
        // life of this fragment rather than the life of its view.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // One owner lazy is shared by the store, extras and factory suppliers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(fragmentSupplier));
        profileViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ExtentPickerViewModel.class),
                new OwnerViewModelStoreSupplier(owner),
                new OwnerCreationExtrasSupplier(owner),
                new OwnerViewModelFactorySupplier(this, owner)
        );
        // A current user is a precondition; with none, construction fails with
        // IllegalArgumentException before any listener field is assigned.
        User currentUser = SessionManager.INSTANCE.getCurrentUser();
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            userSettings = currentUser.getUserSettings();
            viewpointListenerLazy = LazyKt.lazy(
                    () -> new ViewpointDebouncer(MapUtils.getLifecycleScope(this), new ExtentInitializer(this)));
            locationChangedListener = new CallbackDispatcher(this, 6);
            autoPanModeListener = new AutoPanModeListener(this);
            drawStatusListenerLazy = LazyKt.lazy(() -> new ExtentDrawStatusListener(this));
        }
    }

    /**
     * Runs as a suspend function. The holder's profile is replaced first, so the holder already
     * carries the envelope when ExtentAppliedTask runs on the main dispatcher. The returned value
     * is whatever withContext returns, which may be the suspension marker.
     */
    public static final Object applyExtent(ExtentPickerFragment fragment, Envelope envelope,
            Continuation<? super Unit> continuation) {
        LocationProfileHolderViewModel holder = fragment.getExtentViewModel();
        LocationProfile profile = fragment.getExtentViewModel().locationProfile;
        // If no profile is held, the field stays null and the envelope is dropped; otherwise a
        // copy built with the envelope replaces the held profile.
        holder.locationProfile = profile != null
                ? LocationProfile.copy(profile, null, null, null, null, envelope, false, 111)
                : null;
        return BuildersKt.withContext(Dispatchers.getMain(), new ExtentAppliedTask(fragment, null), continuation);
    }

    /**
     * Returns false when the holder has no profile and TransformationAvailability's answer otherwise. True shows the
     * next item; false shows done and the snackbar.
     */
    public final boolean hasTransformation() {
        LocationProfile profile = getExtentViewModel().locationProfile;
        if (profile == null) {
            return false;
        } else {
            return TransformationAvailability.isAvailable(profile);
        }
    }

    /**
     * Requires onCreateView to have run. Both listeners are added before startAsync, so they are
     * in place before the display begins producing updates.
     */
    public final void startLocationDisplay() {
        LocationDisplay display = this.locationDisplay;
        if (display == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            display = null;
        }

        display.addLocationChangedListener(this.locationChangedListener);
        display = this.locationDisplay;
        if (display == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            display = null;
        }

        display.addAutoPanModeChangedListener(this.autoPanModeListener);
        display = this.locationDisplay;
        if (display == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            display = null;
        }

        display.startAsync();
    }

    /** Starts the location display when the view model asks for it (gpsStartAction). */
    public final void start() {
        this.startLocationDisplay();
    }

    /**
     * Keeps exactly one of next and done visible. findItem returns null for an item the menu
     * doesn't hold, so each item is checked before it is changed.
     */
    public final void updateToolbarMenu() {
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        MenuItem item = currentToolbar.getMenu().findItem(R.id.next);
        if (item != null) {
            item.setVisible(this.hasTransformation());
        }

        currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        item = currentToolbar.getMenu().findItem(R.id.done);
        if (item != null) {
            item.setVisible(!this.hasTransformation());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialFadeThrough transition = new MaterialFadeThrough();
        this.setEnterTransition(transition);
        ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();
        // Registered during onCreate, before any view exists; the returned handle is kept in
        // gpsSettingActivityLauncher.
        this.gpsSettingActivityLauncher = this.registerForActivityResult(contract, new DispatchingListener(this, 14));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        NewLocationProfileExtentPickerFragmentBinding binding = NewLocationProfileExtentPickerFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.mapBinding = binding;
        binding.setViewModel(this.getViewModel());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Toolbar profileToolbar = binding.profileToolbar;
        Intrinsics.checkNotNullExpressionValue(profileToolbar, "binding.profileToolbar");
        this.toolbar = profileToolbar;
        // The map view is made in code, not inflated, and is added to mapViewContainer further
        // down; each recreation of the view makes a new one.
        MapView newMapView = new MapView(this.requireContext());
        newMapView.setAttributionTextVisible(false);
        this.mapView = newMapView;

        // Shows each loaded map in the map view
        final class MapCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            public MapCollector(Continuation<? super MapCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object map, Object continuation) {
                return ((MapCollector) (Object) create((ArcGISMap) map, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                MapCollector collector = new MapCollector((Continuation) continuation);
                collector.value = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                ArcGISMap map = (ArcGISMap) value;
                // A null map leaves the current map in place. The done-loading callback is
                // attached before setMap, so it is registered before the map is handed to the
                // view.
                if (map == null) {
                    return Unit.INSTANCE;
                }
                ExtentPickerFragment fragment = ExtentPickerFragment.this;
                map.addDoneLoadingListener(new DoneLoadingCallback(7, fragment, map));
                fragment.getMapView().setMap(map);
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(this.getViewModel().mapLiveData, MapUtils.getLifecycleScope(this.getViewLifecycleOwner()),
                new MapCollector(null));

        // Collects isLoading. Each true value launches a separate VisibleStateTask on the main
        // dispatcher; a false value does nothing.
        final class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            public VisibilityCollector(Continuation<? super VisibilityCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object visible, Object continuation) {
                return ((VisibilityCollector) (Object) create((Boolean) visible, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                VisibilityCollector collector = new VisibilityCollector((Continuation) continuation);
                collector.value = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                Boolean visible = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(visible, "isVisible");
                if (visible) {
                    ExtentPickerFragment fragment = ExtentPickerFragment.this;
                    LifecycleCoroutineScope scope = MapUtils.getLifecycleScope(fragment);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                            new VisibleStateTask(fragment, null));
                }
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(this.getViewModel().isLoading, MapUtils.getLifecycleScope(this.getViewLifecycleOwner()),
                new VisibilityCollector(null));

        final class AutoPanModeObserver extends Lambda implements Function1 {
            public AutoPanModeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                LocationDisplay.AutoPanMode mode = (LocationDisplay.AutoPanMode) value;
                Intrinsics.checkNotNullParameter(mode, "it");
                // Requires locationDisplay, which is assigned further down in this method, to be
                // set by the time an event arrives.
                LocationDisplay display = ExtentPickerFragment.this.locationDisplay;
                if (display == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    display = null;
                }
                display.setAutoPanMode(mode);
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEventIn(this.getViewModel().autoPanModeSource, MapUtils.getLifecycleScope(this.getViewLifecycleOwner()),
                new AutoPanModeObserver());
        FrameLayout mapContainer = binding.mapViewContainer;
        Intrinsics.checkNotNullExpressionValue(mapContainer, "binding.mapViewContainer");
        this.mapViewContainer = mapContainer;
        // Zooms to the profile's extent once the map view has been laid out
        this.getMapView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                    int oldTop, int oldRight, int oldBottom) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Removing itself first makes this run once, so later layout passes don't reset a
                // viewpoint the user has since moved.
                view.removeOnLayoutChangeListener(this);
                ExtentPickerFragment fragment = ExtentPickerFragment.this;
                LocationProfile profile = fragment.getExtentViewModel().locationProfile;
                // With no profile or no stored extent, the viewpoint is left untouched.
                if (profile != null) {
                    Envelope extent = profile.extent;
                    if (extent != null) {
                        fragment.getMapView().setViewpoint(new Viewpoint(extent));
                    }
                }
            }
        });
        this.getMapView().addDrawStatusChangedListener((DrawStatusChangedListener) this.drawStatusListenerLazy.getValue());
        // Taken from the newly built map view, so it is replaced whenever the view is recreated.
        LocationDisplay mapLocationDisplay = this.getMapView().getLocationDisplay();
        Intrinsics.checkNotNullExpressionValue(mapLocationDisplay, "mapView.locationDisplay");
        this.locationDisplay = mapLocationDisplay;
        FrameLayout currentContainer = this.mapViewContainer;
        if (currentContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapViewContainer");
            currentContainer = null;
        }

        // The map view joins the container only after all the listeners above are in place.
        currentContainer.addView(this.getMapView());
        Toolbar currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        currentToolbar.setSubtitle(this.getString(R.string.location_profile_extent_step_title));
        currentToolbar.setElevation(currentToolbar.getResources().getDimension(R.dimen.toolbar_elevation));
        currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        currentToolbar.setNavigationOnClickListener(new NavigationClickListener(10, this));
        currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        currentToolbar.inflateMenu(R.menu.extent_picker_fragment);
        // Must follow inflateMenu; before that the items aren't found and nothing changes.
        this.updateToolbarMenu();
        currentToolbar = this.toolbar;
        if (currentToolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            currentToolbar = null;
        }

        currentToolbar.setOnMenuItemClickListener(new camera.CallbackDispatcher(this, 9));
        // Done asks for the new profile's name; the prompt adds the profile and goes back to the list.
        getViewModel().doneRequested.observe(getViewLifecycleOwner(), requested -> {
            if (Boolean.TRUE.equals(requested)) {
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.locationprofile.PromptProfileNameCoroutine(this, null));
            }
        });

        // Shows a latitude/longitude grid when the map has no content
        final class EmptyMapCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            public EmptyMapCollector(Continuation<? super EmptyMapCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object emptyMap, Object continuation) {
                return ((EmptyMapCollector) (Object) create((Boolean) emptyMap, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                EmptyMapCollector collector = new EmptyMapCollector((Continuation) continuation);
                collector.value = value;
                return (Continuation<Unit>) (Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.ResultKt.throwOnFailure(result);
                Boolean emptyMap = (Boolean) value;
                Intrinsics.checkNotNullExpressionValue(emptyMap, "isEmptyMap");
                // The value comes from mapLoadFailed. A true value adds a latitude/longitude grid,
                // and a later false value doesn't remove it.
                if (emptyMap) {
                    ExtentPickerFragment.this.getMapView().setGrid(new LatitudeLongitudeGrid());
                }
                return Unit.INSTANCE;
            }
        }
        MapUtils.launchLiveDataCollection(this.getViewModel().mapLoadFailed, MapUtils.getLifecycleScope(this.getViewLifecycleOwner()),
                new EmptyMapCollector(null));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStop() {
        super.onStop();
        LocationDisplay display = this.locationDisplay;
        if (display == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            display = null;
        }

        // Only the listener returned by getAutoPanModeChangedListener is removed here; the
        // location-changed listener added in startLocationDisplay stays registered.
        display.removeAutoPanModeChangedListener(this.getAutoPanModeChangedListener());
    }

    @Override
    public final void onDestroyView() {
        this.mapBinding = null;
        // Teardown runs before super.onDestroyView: the draw listener comes off the map view while
        // it is still referenced, and the container drops the map view so the next onCreateView
        // can attach a new one.
        this.getMapView().removeDrawStatusChangedListener((DrawStatusChangedListener) this.drawStatusListenerLazy.getValue());
        Snackbar currentSnackbar = this.snackbar;
        if (currentSnackbar != null) {
            // Dismissing makes the snackbar's callback clear the field.
            currentSnackbar.dismiss();
        }

        FrameLayout container = this.mapViewContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapViewContainer");
            container = null;
        }

        container.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public final void onSheetStateChanged(int newState) {
    }

    @Override
    public final void onSheetHidden() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Checked here rather than in onCreateView because Snackbar.make needs the created view to
        // attach to.
        if (!this.hasTransformation()) {
            this.showNoTransformationSnackbar();
        }
    }

    public final void showNoTransformationSnackbar() {
        // Only one message shows at a time: a snackbar is made only when none is held and the view
        // exists. A duration of -2 is Snackbar.LENGTH_INDEFINITE, so it stays until dismissed, and
        // onDismissed clears the field so a later call can show it again.
        if (this.snackbar == null) {
            View rootView = this.getView();
            if (rootView != null) {
                Snackbar newSnackbar = Snackbar.make(rootView,
                        this.getString(R.string.new_location_profile_no_transformation_available_message), Snackbar.LENGTH_INDEFINITE);
                Snackbar.Callback dismissCallback = new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        ExtentPickerFragment.this.snackbar = null;
                    }
                };
                newSnackbar.addCallback(dismissCallback);
                this.snackbar = newSnackbar;
                newSnackbar.show();
            }
        }
    }

    @Override
    public final ExtentPickerViewModel getViewModel() {
        return (ExtentPickerViewModel) this.profileViewModel.getValue();
    }

    public final LocationProfileHolderViewModel getExtentViewModel() {
        return (LocationProfileHolderViewModel) this.extentViewModel.getValue();
    }

    // Flags viewpoint changes; a 150 ms tick flow reacts to them
    public static final class ViewpointDebouncer implements ViewpointChangedListener {
        /**
         * Stored for the tick action; viewpointChanged itself never calls it.
         */
        public final Function0<Unit> onSettled;
        /**
         * Set by every viewpoint event, so any number of events between two ticks collapse into a
         * single true.
         */
        public boolean changed;

        public ViewpointDebouncer(LifecycleCoroutineScope scope, ExtentInitializer onSettled) {
            this.onSettled = onSettled;

            // Collection starts in the constructor and runs in the given lifecycle scope, so it
            // lasts as long as that scope, whether or not this listener is attached to a map view.
            Flow ticks = app.dialog.host.TickerFlowKt.tickerFlow(150L, 150L);
            ViewpointTickAction action = new ViewpointTickAction(this, null);
            FlowKt.launchIn(FlowKt.onEach(ticks, action), scope);
        }

        @Override
        public final void viewpointChanged(ViewpointChangedEvent event) {
            this.changed = true;
        }
    }
}
