/*
 * Shows the markup layers in a list inside a bottom sheet and turns layers view-model output into
 * UI actions. The constructor wires a lazy MarkupLayersViewModel whose store and extras come from
 * the fragment itself and whose factory is built from the application and a MarkupViewModel.
 * onCreate creates the BottomSheetHelper, which onCreateView later hands the list. onCreateView
 * also observes the layer list, the open, dialog, message and finished streams, and the share
 * results from an activity-scoped MarkupShareRequestViewModel. ShowPopupMenuRef stores its popup
 * in popupMenu, and onDestroyView dismisses it.
 */
package com.esri.fieldmaps.markup;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ViewModelFactory;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.fieldmaps.beta.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlinx.coroutines.BuildersKt;

import app.databinding4.BaseMarkupBinding;

import app.dialog.AlertDialogData;
import app.dialog.DialogRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;

import app.mapdownload.LiveDataDispatcher;

import markup.FragmentViewModelFactorySupplier;
import markup.FragmentViewModelStoreSupplier;
import markup.FragmentViewModelSupplier;
import markup.MarkupItem;
import markup.MarkupLayersSoftInputRestorer;
import markup.MarkupLayersViewModel;
import markup.MarkupViewModel;
import markup.MarkupShareRequestViewModel;
import app.markup2.MarkupLayer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MarkupPortalItemShare;

import app.util.AppUtils;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.EventKt;

import app.ui.util.FragmentExtensions;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class MarkupLayersFragment extends Fragment
{
  public static final int defaultFlag;

  /**
   * The popup last shown by ShowPopupMenuRef; onDestroyView dismisses it and drops the reference
   * so the menu does not outlive the view.
   */
  public PopupMenu popupMenu;

  /**
   * Null until onCreate runs, which is why onCreateView checks it before registering the list.
   */
  public BottomSheetHelper bottomSheetHelper;

  /**
   * The activity window's soft input mode, captured just before a dialog is shown; its value is
   * passed to MarkupLayersSoftInputRestorer.
   */
  public Integer savedSoftInputMode;

  /**
   * Resolved on the first getMarkupViewModel call and then cached; the instance lives in this
   * fragment's own ViewModelStore.
   */
  public final Lazy markupViewModel;

  static {
    defaultFlag = 0;
  }

  public MarkupLayersFragment()
  {
    super();
    // Factory producer called by the view-model lazy when it first creates its value. It uses
    // requireActivity, so the fragment must already be attached to an activity or the call throws.
    final class ViewModelFactoryProducer extends Lambda implements Function0 {

      public ViewModelFactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke()
      {
        KClass markupClass = Reflection.getOrCreateKotlinClass(MarkupViewModel.class);
        MarkupLayersFragment fragment = MarkupLayersFragment.this;
        Lazy markupLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, markupClass, new FragmentViewModelStoreSupplier(fragment), new FragmentViewModelSupplier(fragment), new FragmentViewModelFactorySupplier(fragment));
        Application application = fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        // Reading the lazy creates or fetches the MarkupViewModel, which ViewModelFactory then
        // receives together with the application.
        MarkupViewModel markup = (MarkupViewModel) markupLazy.getValue();
        return new ViewModelFactory(application, markup);
      }
    }
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer();
    final MarkupFragmentOwner markupOwner = new MarkupFragmentOwner(this);
    // LazyThreadSafetyMode.NONE skips synchronization, so this lazy must not be read from several
    // threads at once.
    final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MarkupOwnerStoreProvider(markupOwner));
    // On the first getValue, the lazy calls the store, extras and factory producers and asks a
    // ViewModelProvider for the instance; later reads return the cached object.
    this.markupViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupLayersViewModel.class), new MarkupViewModelStoreProvider(ownerLazy), new MarkupExtrasProvider(ownerLazy), factoryProducer);
  }

  /**
   * Dismisses and releases the popup menu.
   */
  @Override
  public void onDestroyView()
  {
    PopupMenu menu = this.popupMenu;
    if (menu != null) {
      menu.dismiss();
    }
    // Cleared even when the menu was null, so the field never points at a popup from a destroyed
    // view.
    this.popupMenu = null;

    super.onDestroyView();
  }

  /**
   * Set up the bottom sheet helper.
   * @param savedInstanceState saved state bundle
   */
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // getLifecycle is the fragment's own lifecycle, not the view lifecycle that onCreateView uses
    // for its observers.
    androidx.lifecycle.Lifecycle viewLifecycle = this.getLifecycle();
    Intrinsics.checkNotNullExpressionValue(viewLifecycle, "lifecycle");
    BottomSheetFragment.BottomSheetController navController = FragmentExtensions.findBottomSheetNavController(this);
    // Only the lifecycle and the bottom-sheet controller are supplied; the other five arguments
    // are null.
    this.bottomSheetHelper = new BottomSheetHelper(viewLifecycle, navController, null, null, null, null, null);
  }

  /**
   * Set up widgets.
   * @param inflater inflater
   * @param container inflate container
   * @param savedInstanceState saved state bundle
   * @return View to display
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // Inflated without a parent and without attaching; the container argument is not used here.
    BaseMarkupBinding binding = (BaseMarkupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.markup_layers_fragment, null, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
    // With the view lifecycle owner set, bound LiveData updates only while the view exists.
    binding.setLifecycleOwner(this.getViewLifecycleOwner());
    // Reading the lazy here creates the view model before bindViewModel runs.
    this.getMarkupViewModel();
    binding.bindViewModel();

    RecyclerView listView = binding.markupLayersRecyclerView;
    Intrinsics.checkNotNullExpressionValue(listView, "binding.markupLayersRecyclerView");

    BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
    if (bottomSheetHelper != null) {
      // Registers the list as the helper's scrolling view; nothing is registered if onCreate has
      // not set the helper.
      bottomSheetHelper.setScrollingView(listView);
    }

    ViewClickListener clickListener = new ViewClickListener(this, 7);
    binding.actionButton.setOnClickListener(clickListener);

    NavigationClickListener navigationListener = new NavigationClickListener(2, this);
    binding.navigationButton.setOnClickListener(navigationListener);

    // Built here because its constructor calls getViewLifecycleOwner, which is only available from
    // onCreateView until onDestroyView.
    MarkupLayersFragment.MarkupLayersAdapter adapter = new MarkupLayersFragment.MarkupLayersAdapter();
    listView.setAdapter(adapter);

    // Each new layer list goes to a SwitchObserver holding the adapter; observation ends with the
    // view lifecycle.
    this.getMarkupViewModel().layers.observe(this.getViewLifecycleOwner(), new SwitchObserver(adapter, 6));

    // Each openLayer event is passed to ShowPopupMenuRef, which builds the popup and stores it in
    // popupMenu.
    EventKt.observeEvent(this.getMarkupViewModel().openLayer, this.getViewLifecycleOwner(), new ShowPopupMenuRef(this));

    // Runs once per dialog event, in this order: save the window's mode, switch it, show the
    // dialog, then schedule the restore.
    final class SoftInputPromptHandler extends Lambda implements Function1 {

      public SoftInputPromptHandler() {
        super(1);
      }

      @Override
      public final Object invoke(Object obj)
      {
        DialogRequest prompt = (DialogRequest) obj;
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        MarkupLayersFragment fragment = MarkupLayersFragment.this;
        Window window = fragment.requireActivity().getWindow();
        fragment.savedSoftInputMode = window.getAttributes().softInputMode;
        // 48 is SOFT_INPUT_ADJUST_NOTHING; the previous mode is restored afterwards
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        AppUtils.showDialog(fragment, prompt);
        Integer softInputMode = fragment.savedSoftInputMode;
        if (softInputMode != null) {
          int intValue = softInputMode.intValue();
          // Runs in the fragment's lifecycle scope, so the restore coroutine is cancelled if the
          // fragment is destroyed first.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MarkupLayersSoftInputRestorer(fragment, intValue, null));
        }
        return Unit.INSTANCE;
      }
    };
    EventKt.observeEvent(this.getMarkupViewModel().dialog, this.getViewLifecycleOwner(), new SoftInputPromptHandler());

    // Turns each message event into a yes/no prompt shown over this fragment.
    final class SharePromptHandler extends Lambda implements Function1 {

      public SharePromptHandler() {
        super(1);
      }

      /**
       * @param obj Dialog prompt data
       */
      @Override
      public final Object invoke(Object obj)
      {
        AlertDialogData prompt = (AlertDialogData) obj;
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        AppUtils.showYesNoPrompt(MarkupLayersFragment.this, prompt);
        return Unit.INSTANCE;
      }

    };
    EventKt.observeEvent(this.getMarkupViewModel().message, this.getViewLifecycleOwner(), new SharePromptHandler());

    // Unlike the event streams above, finished is observed as plain LiveData, so its latest value
    // is delivered again whenever a new view starts observing.
    this.getMarkupViewModel().finished.observe(this.getViewLifecycleOwner(), new LiveDataDispatcher(this, 6));

    // The share dialog over this page (the markup menu's share to portal opens both): its OK
    // closes it and saves the selected layer as a portal item in the user's content and shares
    // it; the map screen says how that went.
    MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    // Both view models come from the activity's store, so they outlive this fragment's view and
    // are shared with anything else that asks the activity for them.
    MarkupShareRequestViewModel shareRequest = new ViewModelProvider(requireActivity()).get(MarkupShareRequestViewModel.class);
    EventKt.observeEvent(shareRequest.results, this.getViewLifecycleOwner(), info -> {
      // Inclusive pop: removes sharePortalItemFragment and every destination above it on the back
      // stack.
      NavHostFragment.findNavController(this).popBackStack(R.id.sharePortalItemFragment, true);
      // The selected layer is read when the result arrives. If none is selected, nothing is
      // shared, but the dialog has still been closed.
      MarkupLayer layer = this.getMarkupViewModel().repository.selectedLayer.getValue();
      if (layer != null) {
        // Launched in mainViewModel's scope, so the share keeps running after this fragment's view
        // goes away and stops only when that view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, continuation) -> new MarkupPortalItemShare(mainViewModel, layer, info).run(continuation));
      }
      return Unit.INSTANCE;
    });

    View view = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");

    return view;
  }

  /**
   * Every call returns the same cached instance; the first call creates it and needs an attached
   * activity.
   */
  public final MarkupLayersViewModel getMarkupViewModel()
  {
    return (MarkupLayersViewModel)this.markupViewModel.getValue();
  }

  public final class MarkupLayersAdapter extends BaseListAdapter<MarkupItem> {

    public MarkupLayersAdapter()
    {
      super(MarkupLayersFragment.this.getViewLifecycleOwner(), 2, new MarkupLayersFragment.MarkupLayerDiffCallback());
    }

    @Override
    public final int getItemViewType(int position)
    {
      // Every row uses markup_layer_item whatever the position, so the list has a single view
      // type.
      return R.layout.markup_layer_item;
    }
  }

  /**
   * Because areContentsTheSame returns false, DiffUtil treats every matched item as changed and
   * rebinds it on each list update.
   */
  public final class MarkupLayerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2)
    {
      return false;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2)
    {
      // Items are the same when both are equal by equals, or when both are null.
      return Intrinsics.areEqual((MarkupItem) obj, (MarkupItem) obj2);
    }

  }
}
