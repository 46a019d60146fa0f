/*
 * Shows the basemap list in a bottom sheet as a two-column grid, filled from the item view model's
 * live list, with headers spanning the full width. The constructor wires that view model lazily,
 * using this fragment as its store owner and a factory built from the details view model's state,
 * so nothing is created until the view model is first read. onCreate makes the sheet helper, and
 * onCreateView later gives that helper the recycler view. Collapse events from the view model move
 * the sheet, and message events show snackbars.
 */
package com.esri.fieldmaps.basemaps;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding4.BasemapListBinding;
import app.browse.MenuItemClickListener;
import app.browse.ViewModelFactory;
import app.map.AppUtilKt;
import details.state.BaseDetailsViewModel;
import app.basemaps.ActivityViewModelStoreLambda;
import app.basemaps.BasemapItemModel;
import app.basemaps.BasemapListItem;
import app.basemaps.DefaultFactoryLambda;
import app.basemaps.FragmentViewModelStoreLambda;
import app.ui.util.FragmentExtensions;
import app.mapdownload.LiveDataDispatcher;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BasemapsFragment extends Fragment {

	/**
	 * Created in onCreate and null before that; onCreateView and the collapse observer check for
	 * null before they use it.
	 */
	public BottomSheetHelper bottomSheetHelper;

	public final Lazy viewModel;

	public static final int defaultIndex;

	public BasemapsFragment() {
		super();
		// Factory producer for the item view model; it runs only when that view model is first
		// created, so getActivity is called then and not at construction.
		final class FactoryProducer extends Lambda implements Function0 {
			FactoryProducer() {
				super(0);
			}

			@Override public final Object invoke() {
				final BasemapsFragment basemapsFragment = BasemapsFragment.this;
				Lazy detailsViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(basemapsFragment, Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class), new FragmentViewModelStoreLambda(basemapsFragment), new ActivityViewModelStoreLambda(basemapsFragment), new DefaultFactoryLambda(basemapsFragment));
				Activity activity = basemapsFragment.getActivity();
				Application application = (activity != null) ? activity.getApplication() : null;
				// A fragment with no activity has no application, so creating the view model then
				// throws an IllegalStateException instead of passing null to the factory.
				if (application == null) {
					String message = "Required value was null.".toString();
					throw new IllegalStateException(message);
				}
				return new ViewModelFactory(application, ((BaseDetailsViewModel) detailsViewModel.getValue()).getState());
			}
		}
		var factoryProducer = new FactoryProducer();
		var fragmentProvider = new BasemapsFragment$FragmentProvider(this);
		// Unsynchronized lazy owner, resolving to this fragment, shared by the store and extras
		// producers so both use the same owner.
		Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BasemapsFragment$OwnerProvider(fragmentProvider));
		// The arguments are the store, extras and factory producers in that order; the view model
		// is built only on the first getValue call.
		viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BasemapItemModel.class), new BasemapsFragment$ViewModelStoreProvider(ownerLazy), new BasemapsFragment$FactoryProvider(ownerLazy), factoryProducer);
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		var lifecycle = getLifecycle();
		var sheetController = FragmentExtensions.findBottomSheetNavController(this);
		// Given the lifecycle and the sheet nav controller found from this fragment; the other
		// optional arguments are left null.
		bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetController, null, null, null, null, null);
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		var binding = ((BasemapListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.basemaps_fragment, container, false, null));
		binding.setLifecycleOwner(getViewLifecycleOwner());
		var itemModel = (BasemapItemModel) viewModel.getValue();
		binding.viewModel = itemModel;
		// One adapter for each view; its constructor reads the view lifecycle owner, so it can
		// only be built once the view exists, as here.
		var basemapsAdapter = new BasemapsAdapter();
		// Each new items list reaches the adapter through this dispatcher, observed on the view
		// lifecycle so updates stop when the view is destroyed.
		var basemapsObserver = new LiveDataDispatcher(basemapsAdapter, 3);
		((BasemapItemModel) viewModel.getValue()).items.observe(getViewLifecycleOwner(), basemapsObserver);
		var basemapsRecyclerView = binding.basemapsRecyclerView;
		basemapsRecyclerView.setAdapter(basemapsAdapter);
		var layoutManager = new GridLayoutManager(requireContext(), 2);
		layoutManager.setSpanSizeLookup(new BasemapsFragment$SpanSizeLookup(basemapsAdapter));
		basemapsRecyclerView.setLayoutManager(layoutManager);
		var sheetHelper = bottomSheetHelper;
		// Null only if onCreate has not run; otherwise the helper is given the list to work with.
		if (sheetHelper != null) {
			sheetHelper.setRecyclerView(basemapsRecyclerView);
		}
		binding.actionButton.setOnClickListener(new MenuItemClickListener(3, this));
		// Collapses the sheet on phones only, and only when its state is neither 5 nor 6; in those
		// two states the sheet is left as it is.
		final class CollapseObserver extends Lambda implements Function1 {
			CollapseObserver() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				var resources = BasemapsFragment.this.getResources();
				boolean isTablet = resources.getBoolean(R.bool.isTablet);
				if (!isTablet) {
					BottomSheetHelper helper = bottomSheetHelper;
					if (helper != null) {
						var controller = helper.controller;
						// 6 is the half-expanded sheet state
						if (controller != null) {
							if (controller.getSheetState() != 5 && controller.getSheetState() != 6) {
								controller.collapseSheet();
							}
						}
					}
				}
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(((BasemapItemModel) viewModel.getValue()).collapseEvent, getViewLifecycleOwner(), new CollapseObserver());
		// Shows each message in a long snackbar on the activity's content view; without an
		// activity or a content view the message is dropped.
		final class MessageObserver extends Lambda implements Function1 {
			MessageObserver() {
				super(1);
			}

			@Override public final Object invoke(Object obj) {
				String message = (String) obj;
				var activity = BasemapsFragment.this.getActivity();
				if (activity != null) {
					var view = activity.findViewById(android.R.id.content);
					if (view != null) {
						Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
						AppUtilKt.configureTextView(snackbar);
						snackbar.show();
					}
				}
				return Unit.INSTANCE;
			}
		}
		EventKt.observeEvent(((BasemapItemModel) viewModel.getValue()).messageEvent, getViewLifecycleOwner(), new MessageObserver());
		binding.closeButton.setOnClickListener(new com.esri.arcgisruntime.internal.security.ViewClickListener(this, 2));
		return binding.getRoot();
	}


	public final class BasemapsAdapter extends BaseListAdapter<Object> {

		public BasemapsAdapter() {
			// getViewLifecycleOwner throws while there is no view, so the adapter may only be
			// built between onCreateView and the view's destruction.
			super(BasemapsFragment.this.getViewLifecycleOwner(), 2);
		}

		@Override
		public final int getItemViewType(int position) {
			var item = getItem(position);
			// Any item that is not a basemap list item, null included, counts as a header and so
			// spans both columns.
			return item instanceof BasemapListItem ? R.layout.basemap_list_item : R.layout.basemap_list_header;
		}
	}

	static {
		defaultIndex = 0;
	}

}
