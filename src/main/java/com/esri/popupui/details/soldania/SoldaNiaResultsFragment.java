/*
 * Shows trace results in a bottom sheet with tabs and a sectioned list, and keeps the matching
 * graphics on the map. The constructor prepares a lazy SoldaNiaResultsViewModel held in this
 * fragment's own ViewModelStore, whose factory is built from the application and a
 * PopupDetailsViewModel. onCreate is the first to read it. Overlay presence follows the fragment:
 * onCreate clears map selections and inserts three overlays, and onDestroy removes them. Result
 * selection follows the view: onCreateView selects every result graphic, and onDestroyView clears
 * that selection. Tab choices feed selectedTab, and features emitted by the view model are bound
 * as popups.
 */
package com.esri.popupui.details.soldania;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import solvadex.FeatureUtils;

import app.basemap.ViewModelFactory;
import app.databinding.BaseResultsSheetBinding;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;
import app.dialog.host.TitledItem;
import app.dispatch.LiveDataObserver;
import app.map.MapViewModel;
import app.ui.util.FragmentExtensions;
import app.viewmodel.ChangeObserver;

import velmeza.FormObserver;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.tabs.TabLayout;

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

import soldania.PopupDetailsViewModel;
import soldania.TraceFunctionHeader;
import soldania.SoldaNiaActivityStoreProvider;
import soldania.SoldaNiaDefaultFactoryProvider;
import soldania.SoldaNiaFeatureItem;
import soldania.SoldaNiaParentStoreProvider;
import soldania.SoldaNiaResultsViewModel;

public final class SoldaNiaResultsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate assigns it; onCreateView skips linking the list when it is null.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Creates the view model on its first getValue, which the first getViewModel call in onCreate
     * triggers.
     */
    public final kotlin.Lazy viewModelDelegate;

    public SoldaNiaResultsFragment() {
        // Builds the view model factory from the application and the parent view model.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The PopupDetailsViewModel is reached through a lazy of its own, built from the
                // three providers named here, and is resolved only when this factory is needed.
                final kotlin.Lazy provider = FragmentViewModelLazyKt.createViewModelLazy(SoldaNiaResultsFragment.this, Reflection.getOrCreateKotlinClass(PopupDetailsViewModel.class), new SoldaNiaActivityStoreProvider(SoldaNiaResultsFragment.this), new SoldaNiaParentStoreProvider(SoldaNiaResultsFragment.this), new SoldaNiaDefaultFactoryProvider(SoldaNiaResultsFragment.this));
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // factory is first needed in onCreate, when an activity is attached.
                Application app = SoldaNiaResultsFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(app, "requireActivity().application");

                return new ViewModelFactory(app, (PopupDetailsViewModel) provider.getValue());
            }
        }
        final ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        final SoldaNiaOwnerGetter ownerGetter = new SoldaNiaOwnerGetter(this);
        // The same Lazy feeds both the store getter and the extras getter, so the fragment is
        // resolved once and both read one owner; NONE applies no locking.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SoldaNiaStoreOwnerGetter(ownerGetter));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SoldaNiaResultsViewModel.class), new SoldaNiaViewModelStoreGetter(owner), new SoldaNiaCreationExtrasGetter(owner), factoryProducer);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The cast truncates the peek-height dimension to whole pixels, so for example 96.5
        // becomes 96.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, FragmentExtensions.findBottomSheetNavController(this), (int) getResources().getDimension(R.dimen.popup_peek_height), null, null, null, null, 248);
        // This is the first read of the delegate, so the view model and its factory are created
        // here, before any view exists.
        final SoldaNiaResultsViewModel viewModel = this.getViewModel();
        final MapViewModel mapViewModel = this.getViewModel().repository;
        viewModel.getClass();
        // If repository is null, this throws before any selection is cleared or any overlay is
        // inserted.
        Intrinsics.checkNotNullParameter(mapViewModel, "mapViewModel");
        // Existing map selections are cleared before the result overlays go in. The three overlays
        // added here are removed again in onDestroy, so these two lists must stay paired or the overlays
        // remain on the map.
        mapViewModel.clearAllSelections();
        mapViewModel.insertGraphicsOverlay(viewModel.pointOverlay);
        mapViewModel.insertGraphicsOverlay(viewModel.resultsOverlay);
        mapViewModel.insertGraphicsOverlay(viewModel.highlightOverlay);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        final BaseResultsSheetBinding soldaNiaResultsFragmentBinding = (BaseResultsSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.utility_network_results_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(soldaNiaResultsFragmentBinding, "inflate(inflater, container, false)");
        // LiveData used by the layout stops updating once this view's lifecycle ends.
        soldaNiaResultsFragmentBinding.setLifecycleOwner(getViewLifecycleOwner());
        soldaNiaResultsFragmentBinding.setViewModel(this.getViewModel());
        soldaNiaResultsFragmentBinding.closeButton.setOnClickListener(new ViewClickHandler(this, 15));
        // Of the three callbacks, only onTabSelected does anything: it copies the tab's index into
        // selectedTab. The other two are deliberately empty.
        final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabReselected(final TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(final TabLayout.Tab tab) {
                // A null tab is ignored; otherwise the zero-based position is stored, so choosing
                // the second tab sets selectedTab to 1.
                if (tab != null) {
                    final int tabIndex = tab.getPosition();
                    SoldaNiaResultsFragment.this.getViewModel().selectedTab.setValue(tabIndex);
                }
            }

            @Override
            public final void onTabUnselected(final TabLayout.Tab tab) {
            }
        };
        // The listener goes on the TabLayout of this newly inflated view, so a recreated view gets
        // its own listener rather than a second one on an old layout.
        soldaNiaResultsFragmentBinding.tabLayout.addOnTabSelectedListener(listener);
        final RecyclerView resultsRecyclerView = soldaNiaResultsFragmentBinding.resultsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(resultsRecyclerView, "binding.resultsRecyclerView");
        // The helper is assigned only in onCreate. If it is still null, the list is not linked as the
        // sheet's scrolling view.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.setScrollingView(resultsRecyclerView);
        }
        // Built here because its constructor reads the view lifecycle owner, which exists only
        // once view creation has begun.
        final SoldaNiaResultsAdapter adapter = new SoldaNiaResultsAdapter();
        resultsRecyclerView.setAdapter(adapter);
        // All three observers follow the view lifecycle, so they are removed with the view and are
        // not duplicated when it is recreated.
        this.getViewModel().visibleSections.observe(this.getViewLifecycleOwner(), new FormObserver(adapter, 8));
        this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new ChangeObserver(this, 15));
        this.getViewModel().traceResult.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 20));
        // Opens a popup for each feature the view model emits.
        final class PopupFeatureHandler extends Lambda implements Function1 {
            public PopupFeatureHandler() {
                super(1);
            }

            @Override
            public final Object invoke(final Object item) {
                // A payload that is not an ArcGISFeature fails the cast with ClassCastException,
                // and a null one fails the not-null check that follows.
                final ArcGISFeature it = (ArcGISFeature) item;
                Intrinsics.checkNotNullParameter(it, "it");
                final SoldaNiaResultsFragment fragment = SoldaNiaResultsFragment.this;
                // The popup is built from the feature plus the popup definition that FeatureUtils
                // derives from it, then bound with the view model's controller.
                fragment.getViewModel().popupBinder.bind(new Popup(it, FeatureUtils.getPopupDefinition(it)), fragment.getViewModel().popupController);
                return Unit.INSTANCE;
            }
        }
        // The handler is registered against the view lifecycle owner, so it is tied to this view
        // rather than to the fragment.
        EventKt.observeEvent(this.getViewModel().features, this.getViewLifecycleOwner(), new PopupFeatureHandler());
        final GraphicsOverlay resultsOverlay = this.getViewModel().resultsOverlay;
        // Every result graphic is selected when the view is built. onDestroyView clears that selection, so the
        // results are shown selected only while this view exists.
        resultsOverlay.selectGraphics(resultsOverlay.getGraphics());
        final View root = soldaNiaResultsFragmentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroy() {
        // Removes exactly the three overlays that onCreate inserted, matching them one for one.
        final SoldaNiaResultsViewModel viewModel = this.getViewModel();
        final GraphicsOverlay pointOverlay = viewModel.pointOverlay;

        final MapViewModel repository = viewModel.repository;
        repository.removeGraphicsOverlay(pointOverlay);
        repository.removeGraphicsOverlay(viewModel.resultsOverlay);
        repository.removeGraphicsOverlay(viewModel.highlightOverlay);
        // super.onDestroy is called last, so the three removals happen before the base class
        // teardown.
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Only the selection is cleared here. The overlays stay on the map until onDestroy, so
        // while the fragment outlives its view, for instance on the back stack, the results remain
        // drawn but unselected.
        this.getViewModel().resultsOverlay.clearSelection();
        super.onDestroyView();
    }


    /**
     * Returns the single view model instance, which is created on the first call.
     */
    public final SoldaNiaResultsViewModel getViewModel() {
        return (SoldaNiaResultsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Items are plain Objects, and each item's view type is chosen from its class.
     */
    public final class SoldaNiaResultsAdapter extends BaseListAdapter<Object> {

        public SoldaNiaResultsAdapter() {
            super(SoldaNiaResultsFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // Maps each item's class to a layout id used as its view type: TitledItem to the list
            // header, SoldaNiaFeatureItem to the feature row, and TraceFunctionHeader to the
            // function row.
            Object item = getItem(position);
            int res;
            if (item instanceof TitledItem) {
                res = R.layout.utility_network_results_list_header;
            } else if (item instanceof SoldaNiaFeatureItem) {
                res = R.layout.utility_network_feature_item;
            } else {
                // Any other item, including null, throws InvalidParameterException, so a new item
                // kind given to this adapter needs its own branch here.
                if (!(item instanceof TraceFunctionHeader)) {
                    throw new InvalidParameterException();
                }
                res = R.layout.utility_network_function_item;
            }
            return res;
        }
    }
}
