/*
 * Runs the sync screen inside a bottom sheet: it lists sync info and edited features, wires a sync
 * button, and reacts to SyncViewModel events by showing snackbars, navigating to error details,
 * showing cellular and no-connection dialogs, or opening a feature popup. The SyncViewModel lives
 * in this fragment's own ViewModelStore and is built by an EditorViewModelFactory that wraps the
 * application and a BaseDetailsViewModel. onCreate builds the bottomSheetHelper that the view
 * setup and the error observer use; onResume refreshes sync state and onStop dismisses the dialog
 * kept in syncDialog.
 */
package com.esri.fieldmaps.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ChangeObserver;
import app.browse.MenuItemClickListener;
import app.databinding4.SyncFragmentBinding;
import app.dialog.host.EventKt;
import app.dialog.host.BaseListAdapter;
import app.offline.SyncErrorSummary;
import app.editing.EditorViewModelFactory;
import app.map.MapViewModel;
import app.map.NavigationMode;
import app.items.SyncableItem;
import app.location.AppGlobals;
import details.state.BaseDetailsViewModel;
import app.sync.ClearSyncFragmentRef;
import app.sync.CellularSettingsNavigator;
import app.sync.EditedFeatureListItem;
import app.sync.ClearSyncFragmentRefAlt;
import app.sync.SyncFactoryProducer;
import app.sync.SyncFragmentDirections;
import app.sync.SyncStoreProducer;
import app.sync.SyncViewModel;
import app.ui.util.FragmentExtensions;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import popupui.PopupHistory;
import popupui.PopupViewModel;

import com.esri.arcgisruntime.mapping.popup.Popup;
import solvadex.FeatureUtils;

public final class SyncFragment extends Fragment {
    /**
     * Null until onCreate; each reader checks for null and then skips its step.
     */
    public BottomSheetHelper bottomSheetHelper;
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Holds the dialog shown by the cellular or no-connection observer so onStop can dismiss it.
     */
    public AlertDialog syncDialog;

    public SyncFragment() {
        final class SyncFactoryProvider extends Lambda implements Function0 {
            SyncFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs on the first SyncViewModel access. It throws "Invalid Activity" when getActivity() is
                // null, so the view model must not be read before getActivity() returns an activity.
                try {
                    SyncFragment fragment = SyncFragment.this;
                    // getActivity is read when the factory runs, not at construction, because the
                    // fragment has no activity while it is being constructed.
                    Activity activity = fragment.getActivity();
                    if (activity == null) {
                        throw new Exception("Invalid Activity");
                    }
                    // SyncViewModel is built around this BaseDetailsViewModel, which is
                    // resolved through the SyncStore, SyncExtras and SyncFactory producers.
                    BaseDetailsViewModel value = (BaseDetailsViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class), new SyncStoreProducer(fragment),
                            new app.sync.SyncViewModelProducer(fragment), new SyncFactoryProducer(fragment)).getValue();
                    // The factory needs the Application as well as the BaseDetailsViewModel
                    // resolved above.
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "activity.application");
                    return new EditorViewModelFactory(application, value);
                } catch (Throwable thrown) {
                    // The original throwable, including the Invalid Activity exception, propagates
                    // out of invoke unwrapped.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so no ClassCastException occurs and
                // thrown is rethrown as is.
                throw (T) thrown;
            }
        }
        SyncFactoryProvider factoryProducer = new SyncFactoryProvider();
        SyncViewModelStoreProducer ownerProducer = new SyncViewModelStoreProducer(this);
        // The store owner is this fragment, cached in a Lazy without locking, so the view model
        // lives in this fragment's ViewModelStore and must be read on one thread.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SyncOwnerSupplier(ownerProducer));
        // The unqualified SyncViewModelProducer here is this package's class, which supplies
        // creation extras; the app.sync class of the same name is used only for
        // BaseDetailsViewModel and PopupViewModel.
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SyncViewModel.class), new SyncViewModelProvider(owner), new SyncViewModelProducer(owner), factoryProducer);
    }

    /**
     * The first call creates or fetches the view model and runs SyncFactoryProvider, which throws
     * if the fragment has no activity.
     */
    public final SyncViewModel getViewModel() {
        return (SyncViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The peek height dimension is truncated to whole pixels by the int cast, for example
        // 120.6 becomes 120.
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, FragmentExtensions.findBottomSheetNavController(this), Integer.valueOf((int) getResources().getDimension(R.dimen.sync_peek_height)), null, null, null, null, 248);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false; the fragment attaches the returned root itself.
        SyncFragmentBinding binding = (SyncFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sync_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        RecyclerView editedFeaturesRecyclerView = binding.editedFeaturesRecyclerView;
        Intrinsics.checkNotNullExpressionValue(editedFeaturesRecyclerView, "binding.editedFeaturesRecyclerView");
        BottomSheetHelper bottomSheetHelper2 = this.bottomSheetHelper;
        // bottomSheetHelper is only assigned in onCreate. While it is null, no scroll child is set.
        if (bottomSheetHelper2 != null) {
            bottomSheetHelper2.setRecyclerView(editedFeaturesRecyclerView);
        }
        binding.header.setOnClickListener(new MenuItemClickListener(18, this));
        binding.syncButton.setOnClickListener(new ViewClickListener(this, 17));
        final class MessageObserver extends Lambda implements Function1 {
            MessageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                String s = (String) o1;
                // The event value must be a non-null String; checkNotNullParameter throws if it is
                // null.
                Intrinsics.checkNotNullParameter(s, "it");
                // The snackbar is anchored to the android.R.id.content view found through
                // requireActivity().
                Snackbar.make(SyncFragment.this.requireActivity().findViewById(android.R.id.content), s, Snackbar.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
        }
        // Each event observer is tied to the view lifecycle owner rather than to the fragment.
        EventKt.observeEvent(getViewModel().messageEvents, getViewLifecycleOwner(), new MessageObserver());
        final class SyncErrorObserver extends Lambda implements Function1 {
            SyncErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                // The payload is Unit and carries no data; everything shown is read from the view
                // model.
                Intrinsics.checkNotNullParameter((Unit) o1, "it");
                SyncFragment fragment = SyncFragment.this;
                // The summary is read when the event arrives, not when the observer was added.
                SyncErrorSummary syncError = fragment.getViewModel().getSyncInfoListItem().syncErrorSummary.getValue();
                String message;
                // The message falls back to an empty string when there is no summary or
                // buildMessage returns null.
                if (syncError != null) {
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    message = syncError.buildMessage(resources);
                    if (message == null) {
                        message = "";
                    }
                } else {
                    message = "";
                }
                // A null summary fails instanceof, so it gets the general error title, as does any
                // summary other than LayerSyncErrors.
                String title = syncError instanceof SyncErrorSummary.LayerSyncErrors
                        ? fragment.requireContext().getString(R.string.sync_error_list_feature_error_title)
                        : fragment.requireContext().getString(R.string.sync_error_list_general_error_title);
                Intrinsics.checkNotNullExpressionValue(title, "if (syncError is SyncErr\u2026al_error_title)\n        }");
                SyncableItem area = fragment.getViewModel().getArea();
                String areaTitle = (String) area.getTitleFlow().getValue();
                String parentTitle = (String) area.parentItem.getTitleFlow().getValue();
                // With no helper or no controller, the error event is dropped and nothing is
                // shown.
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController navigator = helper.controller;
                    if (navigator != null) {
                        // checkNotNullParameter throws a NullPointerException if either title is
                        // null, so navigation needs both titles set.
                        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
                        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
                        String itemId = area.itemId;
                        Intrinsics.checkNotNullParameter(itemId, "itemId");
                        // The error screen receives the parent title, area title, item id, chosen
                        // title and message, in that order.
                        navigator.navigateTo(new SyncFragmentDirections.ActionSyncErrorNavigation(parentTitle, areaTitle, itemId, title, message), false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getSyncInfoListItem().syncEvent, getViewLifecycleOwner(), new SyncErrorObserver());
        final class CellularWarningObserver extends Lambda implements Function1 {
            CellularWarningObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Unit) o1, "it");
                SyncFragment fragment = SyncFragment.this;
                ClearSyncFragmentRef closeAction = new ClearSyncFragmentRef(fragment);
                String title = fragment.getResources().getString(R.string.cant_sync_on_cellular_title);
                String message = fragment.getResources().getString(R.string.cant_sync_or_update_on_cellular_message);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st\u2026date_on_cellular_message)");
                // Kept in syncDialog so that onStop can dismiss it. The positive button goes through
                // CellularSettingsNavigator, and closeAction fills the last two handler arguments.
                fragment.syncDialog = FragmentExtensions.showConfirmDialog(fragment, title, message,
                        fragment.getResources().getString(R.string.cant_sync_or_download_on_cellular_positive_button_title),
                        fragment.getResources().getString(R.string.cancel), new CellularSettingsNavigator(closeAction, fragment), closeAction, closeAction);
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().cellularWarningEvent, getViewLifecycleOwner(), new CellularWarningObserver());
        final class NoConnectionObserver extends Lambda implements Function1 {
            NoConnectionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((Unit) o1, "it");
                SyncFragment fragment = SyncFragment.this;
                // The same instance is passed as both handlers of the alert dialog.
                ClearSyncFragmentRefAlt closeAction = new ClearSyncFragmentRefAlt(fragment);
                String title = fragment.getResources().getString(R.string.unable_to_sync_title);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.unable_to_sync_title)");
                String message = fragment.getResources().getString(R.string.no_internet_connection);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(\n   \u2026_connection\n            )");
                // Overwrites any earlier dialog reference, so onStop dismisses only the most recently
                // shown dialog.
                fragment.syncDialog = FragmentExtensions.showAlertDialog(fragment, title, message, closeAction, closeAction);
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().noConnectionEvent, getViewLifecycleOwner(), new NoConnectionObserver());
        // Built here, not at construction, because its constructor reads getViewLifecycleOwner,
        // which is only available once the view is being created.
        SyncInfoAdapter adapter = new SyncInfoAdapter();
        editedFeaturesRecyclerView.setAdapter(adapter);
        // Each syncItems change is handed to ChangeObserver together with this fragment and the
        // adapter.
        getViewModel().syncItems.observe(getViewLifecycleOwner(), new ChangeObserver(13, this, adapter));
        final class EditedFeatureObserver extends Lambda implements Function1 {
            EditedFeatureObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                EditedFeatureListItem item = (EditedFeatureListItem) o1;
                // Only the item's feature is used, both as the popup's feature and to look up its
                // popup definition.
                Intrinsics.checkNotNullParameter(item, "editedFeatureViewModel");
                SyncFragment fragment = SyncFragment.this;
                MapViewModel mapViewModel = fragment.getViewModel().mapViewModel;
                MainViewModel mainViewModel;
                // Only a MainViewModel can open the popup; for any other map view model the
                // edited-feature event is ignored.
                if (mapViewModel instanceof MainViewModel) {
                    mainViewModel = (MainViewModel) mapViewModel;
                } else {
                    mainViewModel = null;
                }
                if (mainViewModel != null) {
                    // The unit system flow becomes LiveData that keeps collecting for 5000 ms
                    // after its last observer leaves before it cancels.
                    androidx.lifecycle.LiveData mapStateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(fragment.getViewModel().mapViewModel.getSettingsRepository().unitSystemValueFlow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L);
                    // getValue returns the same PopupViewModel each time, so the fields set below
                    // land on one instance, and all are set before navigating so the popup screen
                    // finds them filled in.
                    kotlin.Lazy popupViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PopupViewModel.class), new SyncStoreProducer(fragment), new app.sync.SyncViewModelProducer(fragment),
                            new SyncFactoryProducer(fragment));
                    ((PopupViewModel) popupViewModel.getValue()).settings = fragment.getViewModel().mapViewModel;
                    ((PopupViewModel) popupViewModel.getValue()).history = new PopupHistory(new Popup(item.feature, FeatureUtils.getPopupDefinition(item.feature)), null);
                    ((PopupViewModel) popupViewModel.getValue()).sourceModel = NavigationMode.SmartZoom;
                    ((PopupViewModel) popupViewModel.getValue()).popupStateLiveData = AppGlobals.state;
                    ((PopupViewModel) popupViewModel.getValue()).unitSystemLiveData = mapStateLiveData;
                    ((PopupViewModel) popupViewModel.getValue()).popupProvider = mainViewModel.callbackHandler;
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    // Navigates by action id with no arguments; the popup screen gets its data
                    // only from the PopupViewModel set up above.
                    navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_syncFragment_to_popupContainerFragment));
                }
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().syncItemEvents, getViewLifecycleOwner(), new EditedFeatureObserver());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        SyncViewModel viewModel = getViewModel();
        // Starts a sync-state refresh every time onResume runs, before super.onResume.
        viewModel.refreshSyncState();
        super.onResume();
    }

    @Override
    public final void onStop() {
        // The reference is kept after dismissing, so a later onStop calls dismiss on the same
        // dialog again.
        AlertDialog it = this.syncDialog;
        if (it != null) {
            it.dismiss();
        }
        super.onStop();
    }

    /**
     * List adapter for the edited features recycler view, holding both edited feature items and
     * sync info items.
     */
    public final class SyncInfoAdapter extends BaseListAdapter<Object> {
        public SyncInfoAdapter() {
            super(SyncFragment.this.getViewLifecycleOwner(), 2, new EditedFeatureDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // Layout ids serve as view types: an EditedFeatureListItem maps to
            // edited_feature_item, and any other item, null included, maps to sync_info_list_item.
            if (getItem(position) instanceof EditedFeatureListItem) {
                return R.layout.edited_feature_item;
            }
            return R.layout.sync_info_list_item;
        }
    }

    /**
     * Two items are the same only if they are the same reference; equal but distinct objects count
     * as different items, so the list shows a removal and an insertion rather than an in-place
     * update.
     */
    public static final class EditedFeatureDiffCallback<T> extends DiffUtil.ItemCallback<T> {
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areItemsTheSame(T oldItem, T newItem) {
            return oldItem == newItem;
        }

        @Override
        public final boolean areContentsTheSame(T oldItem, T newItem) {
            // areEqual is null-safe and calls equals, deciding whether an item kept in place needs
            // rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
