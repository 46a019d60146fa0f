/*
 * Fragment screen where the user picks a datum transformation for the location profile being
 * edited. The constructor sets up two lazily created view models: a picker view model stored with
 * this fragment, and a holder view model shared with the activity that carries the
 * LocationProfile. onCreateView inflates the binding, feeds the transformation list into
 * TransformationAdapter and subscribes to the picker's events in the view lifecycle scope.
 * Selecting an item updates the item statuses, replaces the held profile with a copy carrying the
 * new transformation and refreshes the Done item. Download cancel, failure and no-connection
 * events show a dialog or snackbars. toolbar must be assigned in onCreateView before
 * updateDoneMenuItem runs.
 */
package com.esri.fieldmaps.profile.locationprofile;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.editmultiple.ActionClickListener;

import app.databinding4.NewLocationProfileTransformationPickerFragmentBinding;

import app.browse.MenuItemClickListener;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.snackbar.Snackbar;

import app.dialog.host.BindingListAdapter;
import app.dialog.host.EventKt;

import androidx.core.content.ContextCompat;


import app.dispatch.CallbackDispatcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;


import app.locationprofile.DatumTransformationItem;
import app.locationprofile.DatumTransformationItem.DatumTransformationStatus;
import app.locationprofile.DownloadProgressState;
import app.locationprofile.LocationProfileHolderViewModel;
import app.locationprofile.TransformationPickerViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.map.MapUtils;

import app.session2.SessionManager;

import app.settings2.AppSettings2;

import app.viewmodel.ViewModelFactory;

/**
 * NewLocationProfile datum transformation picker fragment displaying a list of the available transformations for the
 * profile being edited.
 */
public final class TransformationPickerFragment extends Fragment {

  /**
   * Constant marker field; reading it has no effect beyond class initialization.
   */
  public static final int INIT_MARKER;
  public static final int DEFAULT_INDEX = 0;

  /**
   * View model of the transformation picker, scoped to this fragment.
   */
  public final kotlin.Lazy pickerViewModel;

  /**
   * Activity-scoped view model holding the location profile being edited.
   */
  public final kotlin.Lazy transformationViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class),
      new TransformationPickerFragment$ActivityViewModelStoreSupplier(this),
      new TransformationPickerFragment$ActivityViewModelFactorySupplier(this),
      new TransformationPickerFragment$DefaultViewModelFactorySupplier(this));

  /**
   * Read once, in the constructor, from the signed-in user.
   */
  public final AppSettings2 userProfile;
  /**
   * Assigned in onCreateView and null before that; updateDoneMenuItem throws while it is unset.
   */
  public Toolbar toolbar;

  static {
    INIT_MARKER = 0;
  }

  /**
   * Initializes the user settings and configures the view model used by the picker fragment.
   */
  public TransformationPickerFragment() {
    /**
     * Supplies the factory that creates the {@link TransformationPickerViewModel} from the application and the
     * location profile holder view model.
     */
    final class PickerViewModelFactorySupplier extends Lambda implements Function0 {
      public PickerViewModelFactorySupplier() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // Runs only when the picker view model is first created. Reading the holder view model
        // here forces the activity-scoped one to exist first, so the factory can pass it to the
        // picker; requireActivity requires an attached fragment.
        TransformationPickerFragment fragment = TransformationPickerFragment.this;
        Application application = fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        LocationProfileHolderViewModel holderViewModel = fragment.getTransformationViewModel();
        return new ViewModelFactory(application, holderViewModel);
      }
    }

    // A fragment can only be constructed while a user is signed in; with no user, construction
    // throws IllegalArgumentException.
    User user = SessionManager.INSTANCE.getUser();
    if (user == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    // Settings of the signed-in user.
    userProfile = user.getUserSettings();

    PickerViewModelFactorySupplier factorySupplier = new PickerViewModelFactorySupplier();
    TransformationPickerFragment$OwnerFragmentSupplier ownerSupplier = new TransformationPickerFragment$OwnerFragmentSupplier(this);
    // Mode NONE gives no synchronisation, so the owner must be resolved on one thread. The store
    // supplier and the extras supplier share this lazy, so both resolve the owner once.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TransformationPickerFragment$OwnerStoreSupplier(ownerSupplier));
    // No view model is created here; creation waits until getPickerViewModel first reads the lazy.
    pickerViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(TransformationPickerViewModel.class),
        new TransformationPickerFragment$OwnerViewModelStoreSupplier(owner),
        new TransformationPickerFragment$OwnerViewModelStateSupplier(owner), factorySupplier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With attachToParent set to false, the fragment framework attaches the returned root itself.
    NewLocationProfileTransformationPickerFragmentBinding binding =
        (NewLocationProfileTransformationPickerFragmentBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.new_location_profile_transformation_picker_fragment, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    binding.setViewModel(getPickerViewModel());
    // Using the view lifecycle makes bound LiveData stop updating the layout once the view is
    // destroyed, even though the fragment itself may live on.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    // Get the toolbar.
    Toolbar toolbar = binding.profileToolbar;
    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.profileToolbar");
    this.toolbar = toolbar;

    RecyclerView view = binding.datumTransformationListRecyclerview;
    Intrinsics.checkNotNullExpressionValue(view, "binding.datumTransformationListRecyclerview");
    // A new adapter is built for each created view, because it holds the view lifecycle owner of
    // that view.
    TransformationAdapter adapter = new TransformationAdapter();
    view.setAdapter(adapter);
    // Scroll events and list updates are collected in the view's lifecycle scope, so
    // collection ends when that scope ends.
    EventKt.observeEventIn(getPickerViewModel().scrollToItemEvent, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new TransformationPickerFragment$ListItemObserver(view, adapter));
    // The collector passed here is only a template with a null continuation; each emitted list
    // runs on a copy made by its create method.
    MapUtils.launchLiveDataCollection(getPickerViewModel().transformationItems, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new TransformationPickerFragment$ListUpdateCollector(adapter, null));
    /**
     * Listener for selection of a transformation item.
     */
    final class TransformationSelectedListener extends Lambda implements Function1 {
      public TransformationSelectedListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object o1) {
        DatumTransformation selectedDatumTransformation = (DatumTransformation) o1;
        Intrinsics.checkNotNullParameter(selectedDatumTransformation, "selectedDatumTransformation");
        // Set the list item status of the details of the selected transformation.
        TransformationPickerFragment fragment = TransformationPickerFragment.this;
        ListAdapter listAdapter = adapter;
        // Statuses are updated on the adapter's current list, so items filtered out by the search
        // are not touched.
        List currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // The matching item becomes Selected, and any other item currently Selected falls back to
        // Selectable; items in any other status are left alone. Example: A Selected, B Selectable,
        // C in another status; selecting B's transformation gives A Selectable, B Selected, C
        // unchanged.
        for (Object o : currentList) {
          DatumTransformationItem item = (DatumTransformationItem) o;
          // areEqual compares with equals and treats two nulls as equal.
          boolean selected = Intrinsics.areEqual(item.datumTransformation, selectedDatumTransformation);
          MutableLiveData status = item.status;
          if (selected) {
            // Set new selection to Selected.
            status.setValue(DatumTransformationStatus.Selected);
          } else if (status.getValue() == DatumTransformationStatus.Selected) {
            // Reset previously selected to Selectable.
            status.setValue(DatumTransformationStatus.Selectable);
          }
        }
        // Set the transformation being edited to the newly selected transformation.
        LocationProfileHolderViewModel holderViewModel = fragment.getTransformationViewModel();
        LocationProfile currentProfile = fragment.getTransformationViewModel().locationProfile;
        // The held profile is replaced by a copy carrying the chosen transformation, not changed
        // in place. When no profile is held, it stays null and Done remains disabled.
        holderViewModel.locationProfile = (currentProfile != null) ? LocationProfile.copy(currentProfile, null, null, null, selectedDatumTransformation, null, false, 119) : null;
        // Refreshes Done from the profile just stored; a non-null profile now has a
        // transformation, so Done becomes enabled.
        fragment.updateDoneMenuItem();
        return Unit.INSTANCE;
      }
    }
    EventKt.observeEventIn(getPickerViewModel().transformationSelectedEvent, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new TransformationSelectedListener());
    /**
     * Listener for cancellation of a transformation download.
     */
    final class DownloadCancelListener extends Lambda implements Function1 {
      public DownloadCancelListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object o1) {
        TransformationPickerViewModel.DownloadCancellationInfo downloadCancellationInfo =
            (TransformationPickerViewModel.DownloadCancellationInfo) o1;
        // A null info object throws before any dialog is built.
        Intrinsics.checkNotNullParameter(downloadCancellationInfo, "<name for destructuring parameter 0>");
        TransformationPickerFragment fragment = TransformationPickerFragment.this;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.MaterialAlertDialogStyle);
        dialogBuilder.setTitle(R.string.new_location_profile_stop_download_dialog_title);
        // Set the dialog background drawable.
        Context context = fragment.requireContext();
        dialogBuilder.setBackground(ContextCompat.getDrawable(context, R.drawable.dialog_background));
        String message = fragment.getString(R.string.new_location_profile_stop_download_dialog_message,
            downloadCancellationInfo.datumTransformation.getName());
        MaterialAlertDialogBuilder params = dialogBuilder;
        params.setMessage(message);
        // Only Stop runs the cancel callback. Cancel has no listener, so it just dismisses the
        // dialog and the download continues.
        dialogBuilder.setPositiveButton(R.string.stop, (dialog, which) -> downloadCancellationInfo.cancelCallback.invoke());
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        // Making the dialog non-cancelable stops back presses and outside touches from dismissing
        // it, so the user must pick Stop or Cancel.
        params.setCancelable(false);
        dialogBuilder.show();
        return Unit.INSTANCE;
      }
    }
    EventKt.observeEventIn(getPickerViewModel().stopDownloadEvent, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new DownloadCancelListener());
    /**
     * Listener for reporting of no connectivity to the User.
     */
    final class NoConnectionListener extends Lambda implements Function1 {
      public NoConnectionListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object o1) {
        Intrinsics.checkNotNullParameter((Unit) o1, "it");
        TransformationPickerFragment.this.showNoConnectionSnackbar();
        return Unit.INSTANCE;
      }
    }
    EventKt.observeEventIn(getPickerViewModel().noConnectionEvent, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new NoConnectionListener());
    /**
     * Listener for reporting failure of a transformation download.
     */
    final class DownloadFailedListener extends Lambda implements Function1 {
      public DownloadFailedListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object o1) {
        TransformationPickerViewModel.DownloadFailedInfo downloadFailedInfo =
            (TransformationPickerViewModel.DownloadFailedInfo) o1;
        Intrinsics.checkNotNullParameter(downloadFailedInfo, "<name for destructuring parameter 0>");
        TransformationPickerFragment fragment = TransformationPickerFragment.this;
        // Show a message matching the download error.
        DownloadProgressState downloadProgress = downloadFailedInfo.downloadProgressState;
        // A null downloadError makes the enum switch throw NullPointerException.
        switch (downloadProgress.downloadError) {
          case InsufficientSpace:
            View view = fragment.getView();
            // When the view is null, no message is shown for this failure.
            if (view != null) {
              // The size shown in the message is totalSize / 1048576 (2^20). The action opens the
              // target given to NavigationClickListener.
              Snackbar snackbar = Snackbar.make(view,
                  fragment.getString(R.string.location_profile_storage_full_download_failed,
                      downloadProgress.totalSize / 1048576), Snackbar.LENGTH_LONG);
              snackbar.setAction(R.string.location_profile_storage_action_label,
                  new NavigationClickListener(12, fragment));
              snackbar.show();
            }
            break;
          // A failed resume reuses the no-connection snackbar, whose Settings action replaces the
          // retry action.
          case ResumeFailed:
            fragment.showNoConnectionSnackbar();
            break;
          // Every other error shows a generic failure snackbar whose Retry action runs the event's
          // retryCallback.
          default:
            View view2 = fragment.getView();
            if (view2 != null) {
                            Snackbar snackbar = Snackbar.make(view2,
                  view2.getResources().getText(R.string.location_profile_download_failed), Snackbar.LENGTH_LONG);
              snackbar.setAction(R.string.retry, new ActionClickListener(downloadFailedInfo.retryCallback, 6));
              snackbar.show();
            }
        }
        return Unit.INSTANCE;
      }
    }
    EventKt.observeEventIn(getPickerViewModel().downloadFailedEvent, MapUtils.getLifecycleScope(getViewLifecycleOwner()),
        new DownloadFailedListener());
    // Observe the transformation list.
    getPickerViewModel().transformationList.observe(getViewLifecycleOwner(), new SwitchObserver(this, 10));
    // Create a listener for the SearchView.
    SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
      /**
       * Query submission is not handled here.
       * @return {@code false}
       */
      @Override
      public final boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView perform its default submit behaviour.
        return false;
      }

      /**
       * Passes the new text in the SearchView to the view model.
       * @param newText the new text in the SearchView
       * @return {@code true}
       */
      @Override
      public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Each text change updates searchText right away; returning true tells SearchView the
        // change was handled.
        getPickerViewModel().searchText.setValue(newText);
        return true;
      }
    };
    // Set the query text listener on the SearchView.
    binding.searchView.setOnQueryTextListener(onQueryTextListener);
    // Each nested step re-reads this.toolbar. If it is ever null, control falls through to the
    // uninitialized-property throw instead of returning a view.
    Toolbar toolbar2 = this.toolbar;
    if (toolbar2 != null) {
      toolbar2.setSubtitle(getString(R.string.location_profile_datum_transformation_step_title));
      toolbar2.setElevation(0.0F);
      Toolbar toolbar3 = this.toolbar;
      if (toolbar3 != null) {
        toolbar3.inflateMenu(R.menu.datum_transformation_picker_fragment);
        Toolbar toolbar4 = this.toolbar;
        if (toolbar4 != null) {
          // Add the menu item click and navigation listeners to the toolbar.
          toolbar4.setOnMenuItemClickListener(new CallbackDispatcher(this, 8));
          Toolbar toolbar5 = this.toolbar;
          if (toolbar5 != null) {
            toolbar5.setNavigationOnClickListener(new MenuItemClickListener(16, this));
            // Checks the Done menu item enabled state and updates if necessary.
            updateDoneMenuItem();
            View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
          }
        }
      }
    }
    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
    throw null;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  /**
   * Gets the activity-scoped view model holding the location profile being edited.
   */
  public final LocationProfileHolderViewModel getTransformationViewModel() {
    // The first call creates or fetches the view model in the activity's store through the three
    // activity suppliers, so the fragment must be attached.
    return (LocationProfileHolderViewModel) this.transformationViewModel.getValue();
  }

  public final TransformationPickerViewModel getPickerViewModel() {
    // The first call builds the view model with PickerViewModelFactorySupplier's factory, which
    // also creates the holder view model if needed.
    return (TransformationPickerViewModel) this.pickerViewModel.getValue();
  }

  /**
   * Shows a no connection {@link Snackbar}.
   */
  public final void showNoConnectionSnackbar() {
    View view = getView();
    // With no view, no snackbar is shown.
    if (view != null) {
            Snackbar snackbar = Snackbar.make(view,
          view.getResources().getText(R.string.location_profile_no_connection_download_failed), Snackbar.LENGTH_LONG);
      // The Settings action is handled by ViewClickHandler with this fragment.
      snackbar.setAction(R.string.settings, new ViewClickHandler(this, 12));
      snackbar.show();
    }
  }

  /**
   * Enables the Done toolbar menu item only when the edited profile has a datum transformation.
   */
  public final void updateDoneMenuItem() {
    Toolbar toolbar = this.toolbar;
    // Calling this before onCreateView has assigned the toolbar throws.
    if (toolbar == null) {
      Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }
    MenuItem item = toolbar.getMenu().findItem(R.id.done);
    // If the menu lacks a Done item, the call does nothing.
    if (item != null) {
      LocationProfile currentProfile = getTransformationViewModel().locationProfile;
      // Done is enabled only when both the profile and its transformation are non-null. A null
      // profile, or a profile whose transformation is null, leaves it disabled.
      item.setEnabled((currentProfile != null ? currentProfile.datumTransformation : null) != null);
    }
  }

  /**
   * Adapter for the {@link RecyclerView} used to display the transformations list.
   */
  public final class TransformationAdapter extends BindingListAdapter<DatumTransformationItem> {
    public TransformationAdapter() {
      // The constructor reads the fragment's view lifecycle owner, so the adapter can only be
      // built while the fragment has a view.
      super(TransformationPickerFragment.this.getViewLifecycleOwner(), 2);
    }

    @Override
    public final int getLayoutRes(int viewType) {
      // The view type is ignored, and every row uses the same item layout.
      return R.layout.new_location_profile_datum_transformation_item;
    }
  }
}
