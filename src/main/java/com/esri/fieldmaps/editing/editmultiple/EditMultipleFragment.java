/*
 * Drives a bottom-sheet panel that lists rows from EditMultipleViewModel and reacts to that view
 * model's events. The constructor only wires a lazy view model; its factory is built from a shared
 * BaseDetailsViewModel when the view model is first read. onCreate registers an
 * EditMultipleMenuProvider as the host's current edit on a fresh start and builds the
 * BottomSheetHelper, which onCreateView and the event handlers then depend on. onCreateView binds
 * the layout and feeds the row adapter. It observes three events: layer-to-popup maps, a single
 * popup and a feature list. Each event either fills a shared view model and navigates the sheet,
 * or shows an action sheet.
 */
package com.esri.fieldmaps.editing.editmultiple;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.browse.MenuItemClickListener;
import app.browse.ViewModelFactory;
import app.browse2.BrowseObserver;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.lifecycle.FlowLiveDataConversions;
import app.databinding4.ItemPanelBinding;
import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.editmultiple.EditingFlagResetAction;
import app.editmultiple.InfoRow;
import app.editmultiple.EditMultipleMenuProvider;
import app.editmultiple.EditMultipleViewModel;
import app.editmultiple.EditMultipleFactoryGetter;
import app.editmultiple.EditMultipleStoreGetter;
import app.editmultiple.EditMultipleViewModelGetter;
import app.editmultiple.LayerPopupsUpdater;
import app.editmultiple.MultiVelmeZaSegue;
import app.geo.GeoUtils;
import app.map.MapViewModel;
import app.map.NavigationMode;
import location.LocationRepository;
import app.search2.ActionSheetFragment;
import app.search2.ActionSheetItem;
import app.search2.PendingActionSheet;
import app.session2.SessionManager;
import app.ui.util.FragmentExtensions;

import com.esri.account.User;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import popupui.PopupHistory;
import popupui.PopupViewModel;

/**
 * Shows the edit multiple page.
 */
public final class EditMultipleFragment extends Fragment {
    // Last state reported by the bottom sheet.
    public int bottomSheetState = BottomSheetBehavior.STATE_HIDDEN;

    /**
     * Lazy EditMultipleViewModel. Its store and extras come from this fragment through one shared
     * owner lazy, and its factory comes from SharedViewModelFactoryProducer. Nothing is created
     * until getViewModel is first called.
     */
    public final kotlin.Lazy viewModel;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate and null before that. This is why every use below checks it for null.
     */
    public BottomSheetHelper bottomSheetHelper;

    public EditMultipleFragment() {
        // Runs once, when the view model is first read. It resolves a BaseDetailsViewModel through
        // the EditMultiple store, view-model and factory getters, then wraps it with the
        // application in a ViewModelFactory. So creating EditMultipleViewModel first creates or
        // fetches that shared view model.
        final class SharedViewModelFactoryProducer extends Lambda implements Function0 {
            public SharedViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public Object invoke() {
                KClass sharedClass = Reflection.getOrCreateKotlinClass(details.state.BaseDetailsViewModel.class);
                EditMultipleFragment fragment = EditMultipleFragment.this;
                kotlin.Lazy sharedLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, sharedClass, new EditMultipleStoreGetter(fragment), new EditMultipleViewModelGetter(fragment), new EditMultipleFactoryGetter(fragment));
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // the view model must not be read before attachment.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                details.state.BaseDetailsViewModel sharedViewModel = (details.state.BaseDetailsViewModel) sharedLazy.getValue();
                return new ViewModelFactory(application, sharedViewModel);
            }
        }
        SharedViewModelFactoryProducer factoryProducer = new SharedViewModelFactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE means the lazy has no locking, so it must be read from one thread only. The owner
        // it yields is always this fragment, through FragmentProvider.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // The same owner lazy goes to both the store provider and the extras provider, so both
        // resolve the same owner once.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditMultipleViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), factoryProducer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MainViewModel mainViewModel = null;
        // Reading host forces the lazy view model, so the whole factory chain runs here at the
        // latest.
        MapViewModel mapViewModel = getViewModel().host;
        if (mapViewModel instanceof MainViewModel) {
            mainViewModel = (MainViewModel) mapViewModel;
        }

        // Only on a fresh creation, so a restored fragment keeps whatever current edit exists. A
        // new provider is set unless the current one is already an EditMultipleMenuProvider.
        // Nothing is set when host is not a MainViewModel, because both live-data lookups then
        // give null.
        if (savedInstanceState == null) {
            LiveData<FeatureMenuProvider> currentEdit = mainViewModel == null ? null : mainViewModel.currentEdit;
            FeatureMenuProvider provider = currentEdit == null ? null : currentEdit.getValue();
            if (!(provider instanceof EditMultipleMenuProvider)) {
                FeatureMenuProvider newProvider = new EditMultipleMenuProvider(getViewModel(), getViewModel().host);
                MutableLiveData<FeatureMenuProvider> liveData = mainViewModel == null ? null : mainViewModel.currentEdit;
                if (liveData != null) {
                    liveData.setValue(newProvider);
                }
            }
        }

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.BottomSheetController findBottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this);
        // Example: on a tablet the four values are null, null, FALSE, FALSE; on a phone they are
        // the peek-height dimension, the expanded-offset dimension, null, null. getDimension
        // returns a float, which is truncated to int.
        Integer peekHeight = isTablet ? null : (Integer) (int) getResources().getDimension(R.dimen.edit_multiple_peek_height);
        Integer expandedOffset = isTablet ? null : (Integer) (int) getResources().getDimension(R.dimen.edit_multiple_expanded_offset);
        Boolean hideable = isTablet ? Boolean.FALSE : null;
        Boolean skipCollapsed = isTablet ? Boolean.FALSE : null;

        int statesToIgnore = 0b10000000;
        // Receives each sheet state change, toggles the host's loadingState and records
        // bottomSheetState.
        EditMultipleFragmentBottomSheetCallback stateCallback = new EditMultipleFragmentBottomSheetCallback(EditMultipleFragment.this);
        bottomSheetHelper = new BottomSheetHelper(lifecycle, findBottomSheetNavController, peekHeight, expandedOffset, hideable, skipCollapsed, stateCallback, statesToIgnore);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ItemPanelBinding binding = ItemPanelBinding.inflate(inflater);
        binding.setViewModel(getViewModel());
        // The binding follows the view lifecycle, so its LiveData updates stop when the view is
        // destroyed rather than when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The adapter constructor reads getViewLifecycleOwner, so it has to be created here, after
        // the view lifecycle exists.
        ItemsAdapter adapter = new ItemsAdapter();
        binding.recyclerView.setAdapter(adapter);

        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        // Null only if onCreate has not run. In that case the sheet gets no recycler view.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.setRecyclerView(binding.recyclerView);
        }

        // Row updates reach the adapter through a BrowseObserver tied to the view lifecycle.
        getViewModel().items.observe(getViewLifecycleOwner(), new BrowseObserver(4, adapter, EditMultipleFragment.this));

        // Handles an event carrying a map from layer to popups. It builds one action-sheet entry
        // per leaf layer of the current map that has popups in the map, named after the layer;
        // choosing an entry runs LayerPopupsUpdater. Example: leaf layers A, B, C with popups only
        // for A and C give two entries, A then C, in leaf-layer order. If the activity or the map
        // is null, no sheet is shown.
        final class LayerChooser extends Lambda implements Function1 {
            public LayerChooser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                Map popupMap = (Map) value;
                Intrinsics.checkNotNullParameter(popupMap, "it");
                EditMultipleFragment fragment = EditMultipleFragment.this;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    List<ActionSheetItem> actionItems = new ArrayList<>();
                    ArcGISMap map = (ArcGISMap) fragment.getViewModel().host.mapLiveData.getValue();
                    if (map != null) {
                        // Entries follow the order of the map's leaf layers, not the order of the
                        // event's map.
                        for (Object item : CollectionsKt.toList((Iterable) GeoUtils.collectLeafLayers(map))) {
                            LayerContent layer = (LayerContent) item;
                            List<Popup> popups = (List<Popup>) popupMap.get(layer);
                            // Layers with no entry in the event's map are left out of the sheet.
                            if (popups != null) {
                                String str = layer.getName();
                                Intrinsics.checkNotNullExpressionValue(str, "layer.name");
                                LayerPopupsUpdater updater = new LayerPopupsUpdater(fragment, layer, popups);
                                ActionSheetItem actionSheetItem = new ActionSheetItem(str, null, null, null, null, updater, 60);
                                actionItems.add(actionSheetItem);
                            }
                        }

                        // Title and items are stored on the PendingActionSheet view model,
                        // obtained through the same three getters, before the sheet is shown.
                        kotlin.Lazy sheetLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PendingActionSheet.class), new EditMultipleStoreGetter(fragment), new EditMultipleViewModelGetter(fragment), new EditMultipleFactoryGetter(fragment));

                        String prompt = fragment.getResources().getString(R.string.choose_layer_prompt);
                        Intrinsics.checkNotNullExpressionValue(prompt, "resources.getString(R.string.choose_layer_prompt)");
                        ((PendingActionSheet) sheetLazy.getValue()).title = prompt;
                        ((PendingActionSheet) sheetLazy.getValue()).items = actionItems;

                        ActionSheetFragment actionSheet = new ActionSheetFragment();
                        // Cancelling the sheet runs EditingFlagResetAction. The observer is bound
                        // to the view lifecycle, so it stops with this view.
                        EventKt.observeEvent(actionSheet.cancelEventsLive, fragment.getViewLifecycleOwner(), new EditingFlagResetAction(fragment));

                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                        // The sheet is added to the activity's fragment manager under the tag
                        // "recentURI".
                        actionSheet.show(fragmentManager, "recentURI");
                    }
                }

                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().popups, getViewLifecycleOwner(), new LayerChooser());

        // On a single-popup event it fills the PopupViewModel and then moves the bottom sheet to
        // the popup container. The view model gets the host as settings, a new history starting at
        // this popup, ZoomTo as source mode, the current location, the user's unit system and the
        // view model's popup callbacks.
        final class PopupOpener extends Lambda implements Function1 {
            public PopupOpener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                Popup popup = (Popup) value;
                Intrinsics.checkNotNullParameter(popup, "it");
                EditMultipleFragment fragment = EditMultipleFragment.this;
                User user = SessionManager.getCurrentUser();
                // Without a current user it throws IllegalArgumentException before any view-model
                // field is set.
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                LiveData unitSystemLiveData = FlowLiveDataConversions.asLiveData((kotlinx.coroutines.flow.Flow) user.getUserSettings().unitSystemFlow.getValue());

                // Each assignment below reads detailsLazy again. A Lazy returns the same instance
                // once created, so all fields land on one PopupViewModel.
                kotlin.Lazy detailsLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PopupViewModel.class), new EditMultipleStoreGetter(fragment), new EditMultipleViewModelGetter(fragment), new EditMultipleFactoryGetter(fragment));

                ((PopupViewModel) detailsLazy.getValue()).settings = fragment.getViewModel().host;
                ((PopupViewModel) detailsLazy.getValue()).history = new PopupHistory(popup, null);
                ((PopupViewModel) detailsLazy.getValue()).sourceModel = NavigationMode.ZoomTo;
                ((PopupViewModel) detailsLazy.getValue()).popupStateLiveData = LocationRepository.INSTANCE.getCurrentLocation();
                ((PopupViewModel) detailsLazy.getValue()).unitSystemLiveData = unitSystemLiveData;
                ((PopupViewModel) detailsLazy.getValue()).popupProvider = fragment.getViewModel().popupCallbacks;

                // Navigation is skipped without error when the helper or its controller is null,
                // even though the view-model fields were already set.
                BottomSheetHelper bsHelper = fragment.bottomSheetHelper;
                if (bsHelper != null) {
                    BottomSheetFragment.BottomSheetController controller = bsHelper.controller;
                    if (controller != null) {
                        controller.navigateTo(new ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_popupContainerFragment), false);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().singlePopup, getViewLifecycleOwner(), new PopupOpener());

        // Hands the features to MultiVelmeZaSegue, then navigates. formModel is null unless
        // host is a MainViewModel.
        final class VelmeZaOpener extends Lambda implements Function1 {
            public VelmeZaOpener() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                List multiFeatureItems = (List) value;
                Intrinsics.checkNotNullParameter(multiFeatureItems, "it");
                EditMultipleFragment fragment = EditMultipleFragment.this;
                // Resolved through the same store, view-model and factory getters as the other
                // shared view models.
                kotlin.Lazy segue = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MultiVelmeZaSegue.class), new EditMultipleStoreGetter(fragment), new EditMultipleViewModelGetter(fragment), new EditMultipleFactoryGetter(fragment));
                ((MultiVelmeZaSegue) segue.getValue()).features = multiFeatureItems;
                MultiVelmeZaSegue formSegue = (MultiVelmeZaSegue) segue.getValue();
                MapViewModel mapViewModel2 = fragment.getViewModel().host;
                // Set after features, from the same host that the other handlers read.
                formSegue.formModel = mapViewModel2 instanceof MainViewModel ? (MainViewModel) mapViewModel2 : null;

                BottomSheetHelper botHelper = fragment.bottomSheetHelper;
                if (botHelper != null) {
                    BottomSheetFragment.BottomSheetController controller = botHelper.controller;
                    if (controller != null) {
                        // As in the popup path, navigation happens only when both the helper and
                        // its controller exist.
                        controller.navigateTo(new ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_multiVelmeZaFragment), false);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().features, getViewLifecycleOwner(), new VelmeZaOpener());

        binding.container.setOnClickListener(new MenuItemClickListener(5, this));

        // Runs on every view creation, after the adapter and all event observers are in place.
        getViewModel().selectFeaturesOnMap();
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Row adapter for InfoRow items, diffed with ItemDiffCallback. Every position returns the same
     * layout id, so the list has a single view type.
     */
    public final class ItemsAdapter extends BaseListAdapter<InfoRow> {

        public ItemsAdapter() {
            super(EditMultipleFragment.this.getViewLifecycleOwner(), 2, new ItemDiffCallback<>());
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.edit_multiple_item;
        }
    }

    /**
     * The first call creates the view model and runs the factory chain. Later calls return the
     * same instance.
     */
    public EditMultipleViewModel getViewModel() {
        return (EditMultipleViewModel) viewModel.getValue();
    }

    /**
     * Items count as the same only when they are the same object. Contents are compared with a
     * null-safe equals. Example: two equal but distinct rows count as different items, so DiffUtil
     * removes and inserts them instead of rebinding in place.
     */
    public static final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
