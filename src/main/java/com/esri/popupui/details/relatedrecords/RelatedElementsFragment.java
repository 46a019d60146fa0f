/*
 * Shows the records related to a feature in a bottom-sheet list. The constructor only prepares a
 * lazy RelatedRecordsViewModel, held in this fragment's own ViewModelStore. The view model is
 * created on the first getViewModel call, which happens in onCreateView. onCreate assigns the
 * BottomSheetHelper that onCreateView then links to the list. onCreateView inflates the layout and
 * wires the adapter, buttons and observers. It then resets the records to null with loading set to
 * true and launches the reload coroutine in the view model's scope. A popup event from the
 * activity-scoped MainViewModel navigates on to the popup container.
 */
package com.esri.popupui.details.relatedrecords;

import androidx.fragment.app.FragmentViewModelLazyKt;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.basemap.ViewModelFactory;
import app.databinding.RelatedElementsBinding;
import app.dialog.host.BaseListAdapter;
import app.mapdownload.LiveDataDispatcher;
import app.popup.related.LayoutIdProvider;
import app.popup.related.FragmentDetailsOwner;
import app.popup.related.FragmentFactoryProvider;
import app.popup.related.FragmentStoreOwner;
import app.popup.related.RelatedRecordsViewModel;
import app.popup.related.RelatedViewModelState;
import app.popup.related.ReloadElementsCoroutineKt;
import app.ui.util.FragmentExtensions;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RelatedElementsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Null until onCreate assigns it; onCreateView checks for null before using it.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Resolves the view model only on its first getValue; until then none of the producers passed
     * in the constructor run.
     */
    public final kotlin.Lazy viewModelDelegate;

    public RelatedElementsFragment() {
        // Builds the view model factory from the application and the parent view model.
        final class ViewModelFactoryProducer extends Lambda implements Function0 {
            public ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final kotlin.Lazy provider = FragmentViewModelLazyKt.createViewModelLazy(RelatedElementsFragment.this, Reflection.getOrCreateKotlinClass(RelatedViewModelState.class), new FragmentStoreOwner(RelatedElementsFragment.this), new FragmentDetailsOwner(RelatedElementsFragment.this), new FragmentFactoryProvider(RelatedElementsFragment.this));
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so the factory can only be produced while an activity is present, as it is when
                // onCreateView first reads the view model.
                Application app = RelatedElementsFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(app, "requireActivity().application");
                final RelatedViewModelState viewModelFactory = (RelatedViewModelState) provider.getValue();
                return new ViewModelFactory(app, viewModelFactory);
            }
        }
        final ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
        final RelatedElementsOwnerGetter ownerGetter = new RelatedElementsOwnerGetter(this);
        // One Lazy serves both the store getter and the extras getter, so the fragment returned by
        // ownerGetter is resolved once and both read the same owner; NONE applies no locking.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RelatedElementsStoreOwnerGetter(ownerGetter));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RelatedRecordsViewModel.class), new RelatedElementsViewModelStoreGetter(owner), new RelatedElementsCreationExtrasGetter(owner), factoryProducer);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The peek-height dimension is a float in pixels and the cast truncates it, so for example
        // 120.75 becomes 120.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, FragmentExtensions.findBottomSheetNavController(this), (int) getResources().getDimension(R.dimen.popup_peek_height), null, null, null, null, 248);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        final RelatedElementsBinding relatedElementsBinding = (RelatedElementsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_elements, container, false, null);
        Intrinsics.checkNotNullExpressionValue(relatedElementsBinding, "inflate(inflater, container, false)");
        // Binding to the view lifecycle stops the layout's LiveData updates once the view is
        // destroyed, even though the fragment may live on.
        relatedElementsBinding.setLifecycleOwner(getViewLifecycleOwner());
        relatedElementsBinding.setViewModel(this.getViewModel());
        final RecyclerView relatedRecyclerView = relatedElementsBinding.relatedRecyclerView;
        Intrinsics.checkNotNullExpressionValue(relatedRecyclerView, "binding.relatedRecyclerView");
        // The helper is assigned only in onCreate. If it is still null, the list is not linked as the
        // sheet's scrolling view, and no error is raised.
        if (bottomSheetHelper != null) {
            bottomSheetHelper.setScrollingView(relatedRecyclerView);
        }
        // A new adapter is built for each view, because its constructor reads
        // getViewLifecycleOwner, which is only available once view creation has begun.
        final RelatedElementsAdapter adapter = new RelatedElementsAdapter();
        relatedRecyclerView.setAdapter(adapter);
        relatedElementsBinding.closeButton.setOnClickListener(new ViewClickListener(this, 21));
        relatedElementsBinding.navigationButton.setOnClickListener(new NavigationClickListener(17, this));
        // Both observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed and a recreated view does not add duplicates.
        this.getViewModel().headerText.observe(getViewLifecycleOwner(), new SwitchObserver(adapter, 16));
        this.getViewModel().liveFeature.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 17));
        final RelatedRecordsViewModel viewModel = this.getViewModel();
        // Records are cleared and loading is raised before the reload starts, so observers see an
        // empty, loading state before any new records arrive.
        viewModel.liveRecords.setValue(null);
        viewModel.loadingState.setValue(true);
        // The reload runs on the Default dispatcher inside viewModelScope, so it outlives a
        // destroyed view but is cancelled when the view model is cleared; each onCreateView call
        // starts another reload.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, completion) -> ReloadElementsCoroutineKt.reloadElementsCoroutine(viewModel, completion));
        final RelatedRecordsViewModel currentViewModel = this.getViewModel();
        final GeoElement element = currentViewModel.relatedRecord.getFeature();
        // A related record with no feature skips showElement.
        if (element != null) {
            currentViewModel.callbacks.showElement(element);
        }
        // A tap on a record's row opens its popup.
        final com.esri.fieldmaps.MainViewModel map = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(com.esri.fieldmaps.MainViewModel.class);
        app.dialog.host.EventKt.observeEvent(map.getNextPopupEvent(), getViewLifecycleOwner(), args -> {
            // The fragment's current feature and unit system are passed along with the navigation
            // action to the popup container.
            com.esri.popupui.PopupContainerFragment.showPopup(this, args, map, getViewModel().liveFeature, getViewModel().liveUnitSystem,
                    R.id.action_relatedElementsFragment_to_popupContainerFragment);
            return kotlin.Unit.INSTANCE;
        });
        final View root = relatedElementsBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The first call creates the view model through the delegate; later calls return the same
     * instance.
     */
    public final RelatedRecordsViewModel getViewModel() {
        return (RelatedRecordsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Each item's layout id is used directly as its view type, so items with the same layout share a
     * view type.
     */
    public final class RelatedElementsAdapter extends BaseListAdapter<LayoutIdProvider> {

        public RelatedElementsAdapter() {
            super(RelatedElementsFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(final int position) {
            return getItem(position).getLayoutId();
        }
    }
}
