/*
 * Shows the details sheet for a dropped map pin and the actions offered on it. Two view models
 * drive it: an activity-scoped DetailsViewModel that holds the highlighted geometry and visibility
 * state, and a fragment-scoped DroppedPinViewModel that DroppedPinViewModelFactory builds from the
 * activity-scoped DroppedPinSegue. The segue's pin point and map state must be filled in before
 * the pin view model is first read, because the factory throws when they are missing and clears
 * them once it has built the model. onCreateView binds the layout, formats the pin coordinates,
 * highlights the pin and fills the action list. Copy events from the view model go to the
 * clipboard and a snackbar, and onDestroyView removes the highlight while the details are visible.
 */
package app.identify3;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ListAdapter;

import app.search2.ActionSheetConfig;
import app.search2.ActionSheetItem;
import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;
import solvadex.PointValidator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import app.databinding4.DroppedPinDetailsFragmentBinding;
import details.DetailsViewModel;
import directions.DirectionsAction;
import editing.EditFeatureAction;
import app.favorites.FavoriteAction;
import app.favorites.MapActionItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.map.UnitFormatter;
import app.ui.util.FragmentExtensions;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.session2.SessionManager;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.challenge.FieldMapsUtils;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public final class DroppedPinDetailsFragment extends Fragment {
    /**
     * Resolved against the activity's view model store, creation extras and default factory, so
     * this DetailsViewModel is the one instance shared with the activity and with any other
     * fragment that asks for it there.
     */
    public final kotlin.Lazy mapViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailsViewModel.class), new ViewModelStoreSupplier(this), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));
    /**
     * Scoped to this fragment and created by the ViewModelInitializer factory on first read, not
     * at construction.
     */
    public final kotlin.Lazy droppedPinViewModelLazy;
    public static final int DEFAULT_FLAGS = 0;

    public DroppedPinDetailsFragment() {
        // The factory supplier runs only when the pin view model is first created, so the segue is
        // read at that moment rather than now.
        Function0 dropPinViewModelFactorySupplier = new ViewModelInitializer();
        FragmentSupplier dropPinOwnerStoreSupplier = new FragmentSupplier(this);
        // LazyThreadSafetyMode.NONE adds no locking; the owner it resolves is simply this
        // fragment, reached through FragmentSupplier.
        Lazy viewModelStoreResolver = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreSupplier(dropPinOwnerStoreSupplier));
        KClass dropPinViewModelClass = Reflection.getOrCreateKotlinClass(DroppedPinViewModel.class);
        Function0 dropPinViewModelStoreSupplier = new OwnerStoreOwnerSupplier(viewModelStoreResolver);
        Function0 dropPinCreationExtrasSupplier = new CreationExtrasSupplier(viewModelStoreResolver);
        this.droppedPinViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, dropPinViewModelClass, dropPinViewModelStoreSupplier, dropPinCreationExtrasSupplier, dropPinViewModelFactorySupplier);
        SessionManager sessionManager = SessionManager.INSTANCE;
        User user = SessionManager.getCurrentUser();
        // Construction fails with IllegalArgumentException when no user is signed in, so the
        // fragment can only be created inside an active session.
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        user.getUserSettings();
    }

    /**
     * Runs each time the fragment's view is created; every call relaunches the load coroutine,
     * recomputes the coordinate text and rebuilds the action list from the current view model
     * values.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Static reads that trigger class initialization before inflating.
        // attachToParent is false, since the fragment manager adds the returned root itself.
        DroppedPinDetailsFragmentBinding layoutBinding = (DroppedPinDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropped_pin_details_fragment, container, false, null);
        // With a lifecycle owner set, LiveData used in the layout bindings updates the views only
        // while the view lifecycle is active.
        layoutBinding.setLifecycleOwner(getViewLifecycleOwner());
        layoutBinding.setViewModel(getDroppedPinViewModel());
        // The adapter calls getViewLifecycleOwner() in its constructor, which throws before the
        // view lifecycle exists, so it must be created here or later, not in the fragment
        // constructor.
        ListAdapter detailsAdapter = new DetailsAdapter();
        layoutBinding.recyclerView.setAdapter(detailsAdapter);
        DroppedPinViewModel viewModel = getDroppedPinViewModel();
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this view is destroyed.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPinDataAction(viewModel, null));
        MutableLiveData<String> mutableLiveData = viewModel.mutableData;
        Context appContext = viewModel.getApplication().getApplicationContext();
        MapView mapView = viewModel.mapHost.getMapView();
        Point droppedPoint = viewModel.droppedPoint;
        // Prefers the map's spatial reference; with no map view, or a map view that has none, the
        // pin point's own reference drives the coordinate format.
        SpatialReference mapSpatialReference;
        if (mapView == null || (mapSpatialReference = mapView.getSpatialReference()) == null) {
            mapSpatialReference = droppedPoint.getSpatialReference();
        }
        String point = PointValidator.formatPoint(droppedPoint, appContext, UnitFormatter.createCoordinateFormat(mapSpatialReference, viewModel.userSettings), null);
        // A null result from the formatter is stored as an empty string, so data never holds null
        // from this path.
        mutableLiveData.setValue(point == null ? "" : point);
        // Highlights the pin graphic's geometry in the shared DetailsViewModel; onDestroyView
        // clears it again.
        getMapViewModel().selectedGeometry.setValue(getDroppedPinViewModel().graphic.getGeometry());
        Context requireContext = requireContext();
        ArrayList actions = new ArrayList<>();
        // mapHost must be a MainViewModel here, otherwise this cast throws ClassCastException.
        MainViewModel hostViewModel = (MainViewModel) getDroppedPinViewModel().mapHost;
        // Edit is offered only when editEnabled is exactly TRUE, so a null or false value hides
        // it. Example: editing on and map settings without collection settings gives
        // collectionEnabled true, and the edit action becomes the first item.
        if (Intrinsics.areEqual(hostViewModel.editEnabled.getValue(), Boolean.TRUE)) {
            MapSettings mapSettings = hostViewModel.getMapSettingsHolder().mapSettings;
            CollectionSettings collectionSettings;
            boolean collectionEnabled;
            if (mapSettings != null && (collectionSettings = mapSettings.collection) != null) {
                collectionEnabled = collectionSettings.enabled;
            } else {
                // Collection is allowed when the map has no collection settings.
                collectionEnabled = true;
            }
            if (collectionEnabled) {
                actions.add(new EditFeatureAction(getDroppedPinViewModel().graphic, hostViewModel, requireContext).create(requireContext));
            }
        }
        // Directions, map action and favorite are always added after the optional edit action, so
        // the list holds three or four items.
        actions.add(new DirectionsAction(requireContext, getDroppedPinViewModel().droppedPoint, new ShowDirectionsFunction(this)).create(requireContext));
        actions.add(new MapActionItem(hostViewModel.getCompassNavigationViewModel(), getDroppedPinViewModel().droppedPoint, requireContext).create(requireContext));
        // The favorite action receives title and data as they stand at this moment; values set on
        // those LiveData later do not reach it.
        actions.add(new FavoriteAction(getDroppedPinViewModel().droppedPoint, (String) getDroppedPinViewModel().title.getValue(), (String) getDroppedPinViewModel().data.getValue(), hostViewModel, new SavePinAction(hostViewModel), requireContext).create(requireContext));
        detailsAdapter.submitList(actions);
        // Copy events are observed with the view lifecycle, so CopyToClipboardHandler stops
        // receiving them once the view is destroyed.
        EventKt.observeEvent(getDroppedPinViewModel().result, getViewLifecycleOwner(), new CopyToClipboardHandler());
        getMapViewModel().visibleState.observe(getViewLifecycleOwner(), new SwitchObserver(this, 1));
        View rootView = layoutBinding.mRoot;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the shared highlight only when visibleState is exactly TRUE; when it is false or
        // null the selected geometry is left unchanged.
        if (Intrinsics.areEqual(getMapViewModel().visibleState.getValue(), Boolean.TRUE)) {
            getMapViewModel().selectedGeometry.setValue(null);
        }
    }

    /**
     * The first call looks up or creates the DetailsViewModel in the activity's store, and later
     * calls return that same instance.
     */
    public final DetailsViewModel getMapViewModel() {
        return (DetailsViewModel) mapViewModelLazy.getValue();
    }

    /**
     * The first call runs ViewModelInitializer and the factory, which throw if the segue has no
     * pin point or its pin overlay has no graphic.
     */
    public final DroppedPinViewModel getDroppedPinViewModel() {
        return (DroppedPinViewModel) droppedPinViewModelLazy.getValue();
    }

    /**
     * Every row uses the same item layout whatever its position, so the list needs no view-type
     * handling.
     */
    public final class DetailsAdapter extends BaseListAdapter<ActionSheetItem> {
        public DetailsAdapter() {
            super(DroppedPinDetailsFragment.this.getViewLifecycleOwner(), 4);
        }

        @Override
        public final int getItemLayoutId(int position) {
            return R.layout.app_integration_list_item;
        }
    }

    /**
     * Handles each CopyData event from the pin view model by putting its text on the clipboard and
     * confirming with a short snackbar.
     */
    public final class CopyToClipboardHandler extends Lambda implements Function1 {
        public CopyToClipboardHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object other) {
            DroppedPinViewModel.CopyData result = (DroppedPinViewModel.CopyData) other;
            int defaultFlags = DEFAULT_FLAGS;
            Fragment fragment = DroppedPinDetailsFragment.this;
            Context context = fragment.getContext();
            // When the fragment is detached, getContext() is null and the event is dropped with no
            // copy and no message.
            if (context != null) {
                ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
                String data = result.data;
                String title = result.title;
                // The clip holds data as plain text and uses title as its label.
                ClipData clip = ClipData.newPlainText(title, data);
                // If the clipboard service is unavailable nothing is copied, but the snackbar
                // below still appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                String format = fragment.getString(R.string.copy_snackbar_message_format);
                // The title fills the placeholder in the message format string.
                String message = String.format(format, title);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    View view = FieldMapsUtils.getContentView(activity);
                    if (view != null) {
                        // -1 is Snackbar.LENGTH_SHORT; the message shows only when both the
                        // activity and its content view are available.
                        Snackbar.make(view, message, -1).show();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Bound to the fragment passed in as receiver; invoke shows the given list of directions
     * options in an action sheet on that fragment.
     */
    public static final class ShowDirectionsFunction extends FunctionReference implements Function1 {
        public ShowDirectionsFunction(Object owner) {
            super(1, owner, FragmentExtensions.class, "showDirectionsOptions", "showDirectionsOptions(Landroidx/fragment/app/Fragment;Ljava/util/List;)V", 1);
        }

        @Override
        public final Object invoke(Object other) {
            List actions = (List) other;
            Fragment fragment = (Fragment) this.receiver;
            FragmentExtensions.showActionSheet(fragment, new ActionSheetConfig(actions, null, null, 6));
            return Unit.INSTANCE;
        }
    }

    /**
     * Passed to FavoriteAction; when invoked it opens the new-favorite dialog on the main view
     * model with the point, title and data it receives.
     */
    public static final class SavePinAction extends Lambda implements Function4 {
        public final MainViewModel mainViewModel;

        public SavePinAction(MainViewModel mainViewModel) {
            super(4);
            this.mainViewModel = mainViewModel;
        }

        @Override
        public final Object invoke(Object firstObj, Object secondObject, Object thirdObject, Object fourthObject) {
            Point point = (Point) firstObj;
            java.lang.String title = (java.lang.String) secondObject;
            java.lang.String data = (java.lang.String) thirdObject;
            this.mainViewModel.showNewFavoriteDialog(point, title, data);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the hosting activity's view model store, which scopes the DetailsViewModel to the
     * activity; requireActivity() throws when the fragment is detached.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Fragment source;

        public ViewModelStoreSupplier(Fragment source) {
            super(0);
            this.source = source;
        }

        @Override
        public final Object invoke() {
            return source.requireActivity().getViewModelStore();
        }
    }

    /**
     * Returns the hosting activity's default creation extras for the DetailsViewModel lookup.
     */
    public static final class ActivityStoreSupplier extends Lambda implements Function0 {
        public final Fragment source;

        public ActivityStoreSupplier(Fragment source) {
            super(0);
            this.source = source;
        }

        @Override
        public final Object invoke() {
            return source.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Returns the hosting activity's default factory, used only when the DetailsViewModel does not
     * yet exist in the activity store.
     */
    public static final class ActivityFactorySupplier extends Lambda implements Function0 {
        public final Fragment source;

        public ActivityFactorySupplier(Fragment source) {
            super(0);
            this.source = source;
        }

        @Override
        public final Object invoke() {
            return source.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Returns the fragment itself, making it the view model store owner of the pin view model.
     */
    public static final class FragmentSupplier extends Lambda implements Function0 {
        public final Fragment supplier;

        public FragmentSupplier(Fragment supplier) {
            super(0);
            this.supplier = supplier;
        }

        @Override
        public final Object invoke() {
            return supplier;
        }
    }

    /**
     * Casts the supplied fragment to ViewModelStoreOwner; it serves as the body of the lazy owner,
     * so the cast runs once.
     */
    public static final class OwnerStoreSupplier extends Lambda implements Function0 {
        public final Function0 supplier;

        public OwnerStoreSupplier(FragmentSupplier supplier) {
            super(0);
            this.supplier = supplier;
        }

        @Override
        public final Object invoke() {
            return (ViewModelStoreOwner) supplier.invoke();
        }
    }

    /**
     * Returns the view model store of the lazily resolved owner, which here is this fragment.
     */
    public static final class OwnerStoreOwnerSupplier extends Lambda implements Function0 {
        public final Lazy owner;

        public OwnerStoreOwnerSupplier(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /**
     * Supplies the owner's default creation extras when it provides defaults; an owner without
     * them, or one returning null extras, yields CreationExtras.Empty.
     */
    public static final class CreationExtrasSupplier extends Lambda implements Function0 {
        public final Lazy owner;

        public CreationExtrasSupplier(Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
            boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
            CreationExtras extras = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            if (hasDefaults) {
                factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /**
     * Runs when the pin view model is first created: it fetches the DroppedPinSegue from the
     * activity's store, so it gets the instance another screen filled with the pin, and wraps it
     * with the application in a DroppedPinViewModelFactory.
     */
    public final class ViewModelInitializer extends Lambda implements Function0 {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KClass droppedPinSegueViewModelClass = Reflection.getOrCreateKotlinClass(DroppedPinSegue.class);
            DroppedPinDetailsFragment fragment = DroppedPinDetailsFragment.this;
            // A new lazy is built on each call, but it resolves from the activity store, so it
            // returns the segue already held there and creates one only if none exists.
            kotlin.Lazy droppedPinSegueViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, droppedPinSegueViewModelClass, new FragmentViewModelStoreSupplier(fragment), new FragmentActivityStoreSupplier(fragment), new FragmentFactorySupplier(fragment));
            Application application = fragment.requireActivity().getApplication();
            DroppedPinSegue segue = (DroppedPinSegue) droppedPinSegueViewModelLazy.getValue();
            return new DroppedPinViewModelFactory(application, segue);
        }
    }
}
