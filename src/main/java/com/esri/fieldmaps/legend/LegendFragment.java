/*
 * Shows legend entries from LegendViewModel as header and detail rows, with header and footer
 * buttons, and works with a bottom-sheet navigation controller. The constructor sets up a view
 * model lazy kept in this fragment's store, whose factory takes a BaseDetailsViewModel from a
 * second lazy. onCreate builds the BottomSheetHelper from the fragment lifecycle, and onCreateView
 * binds the view model and gives the list to that helper. It then observes visible sections and
 * map scale on the view lifecycle. The helper must exist before onCreateView runs, or the list is
 * never registered with it.
 */
package com.esri.fieldmaps.legend;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.BaseListAdapter.EqualityDiffCallback;

import app.databinding4.LegendFragmentBinding;

import details.state.BaseDetailsViewModel;

import app.editmultiple.ActionClickListener;


import velmeza.FormObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import app.legend.ActivitySupplier;
import app.legend.LegendEntryViewModel;
import app.legend.LegendItemViewModel;
import app.legend.LegendViewModel;
import app.legend.LegendViewModelFactory;
import app.legend.ViewModelFactorySupplier;
import app.legend.ViewModelStoreSupplier;

import app.viewmodel.ChangeObserver;

import app.ui.util.FragmentExtensions;

public final class LegendFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public Job coroutineScope;
    /**
     * Null until onCreate runs; onCreateView hands it the RecyclerView only when it is set.
     */
    public BottomSheetHelper bottomSheetHelper;
    public final Lazy viewModelLazy;
    public final long animationDuration;

    public LegendFragment() {
        // Invoked when viewModelLazy is first read. It resolves a BaseDetailsViewModel through its
        // own lazy, built from ViewModelStoreSupplier, ActivitySupplier and
        // ViewModelFactorySupplier, then passes it with the application to LegendViewModelFactory.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                kotlin.reflect.KClass classReference = Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class);
                LegendFragment fragment = LegendFragment.this;
                Lazy detailsLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, classReference,
                        new ViewModelStoreSupplier(fragment), new ActivitySupplier(fragment),
                        new ViewModelFactorySupplier(fragment));
                // requireActivity throws when the fragment is not attached, so the view model must
                // not be read for the first time before attachment.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                BaseDetailsViewModel value = (BaseDetailsViewModel) detailsLazy.getValue();
                return new LegendViewModelFactory(application, value);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        LegendOwnerProvider ownerProvider = new LegendOwnerProvider(this);
        // The unsynchronized owner lazy is shared by the store and extras providers, so both
        // resolve the same owner; it is meant for one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LegendViewModelStoreOwnerProvider(ownerProvider));
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LegendViewModel.class),
                new LegendViewModelStoreProvider(owner), new LegendCreationExtrasProvider(owner), factoryProducer);
        this.animationDuration = 350L;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the fragment's own lifecycle, not the view lifecycle, so the helper outlives
        // individual views.
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.BottomSheetController bottomSheetNavController = FragmentExtensions.findBottomSheetNavController(this);
        // Built after super.onCreate and rebuilt on each onCreate, so a recreated fragment gets a
        // helper bound to its new lifecycle.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, bottomSheetNavController, null, null, null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LegendFragmentBinding inflate = (LegendFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.legend_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        inflate.setViewModel(getViewModel());
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        LegendAdapter legendAdapter = new LegendAdapter();
        RecyclerView legendRecyclerView = inflate.legendRecyclerView;
        Intrinsics.checkNotNullExpressionValue(legendRecyclerView, "binding.legendRecyclerView");
        legendRecyclerView.setAdapter(legendAdapter);
        // Each new view gives its RecyclerView to the helper, replacing the one from any earlier
        // view.
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        if (bottomSheetHelper != null) {
            bottomSheetHelper.setRecyclerView(legendRecyclerView);
        }
        ActionClickListener headerListener = new ActionClickListener(this, 1);
        inflate.headerButton.setOnClickListener(headerListener);
        ViewClickHandler footerListener = new ViewClickHandler(this, 7);
        inflate.footerButton.setOnClickListener(footerListener);
        // Each change to visibleSections is passed to the adapter through FormObserver while the
        // view exists.
        getViewModel().visibleSections.observe(getViewLifecycleOwner(), new FormObserver(legendAdapter, 2));
        LiveData mapScale = getViewModel().mapSource.mapScale;
        // mapScale is a late-initialized property. Reading it before it is set throws
        // UninitializedPropertyAccessException here rather than failing later.
        if (mapScale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapScale");
            throw null;
        }
        // Map scale changes go to this fragment through ChangeObserver, registered on the view
        // lifecycle owner.
        mapScale.observe(getViewLifecycleOwner(), new ChangeObserver(this, 5));
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * The first call creates or fetches the legend view model and caches it; later calls return
     * the same instance.
     */
    public final LegendViewModel getViewModel() {
        return (LegendViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Reads the view lifecycle owner in its constructor, so it is built inside onCreateView, and
     * it passes a DefaultItemCallback to the base adapter.
     */
    public final class LegendAdapter extends BaseListAdapter<LegendEntryViewModel> {
        /** The fragment whose legend this adapter lists. */
        public final LegendFragment fragment = LegendFragment.this;

        public LegendAdapter() {
            super(LegendFragment.this.getViewLifecycleOwner(), 2, new EqualityDiffCallback<>());
        }

        /**
         * LegendItemViewModel entries get the header layout and every other entry gets the detail
         * layout, so unlike the GPS adapter this never throws. The layout id doubles as the view
         * type.
         */
        @Override
        public final int getItemViewType(int i) {
            return getItem(i) instanceof LegendItemViewModel ? com.esri.fieldmaps.beta.R.layout.legend_item_header
                    : com.esri.fieldmaps.beta.R.layout.legend_item_detail;
        }
    }
}
